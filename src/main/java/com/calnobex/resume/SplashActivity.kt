/*
 * Shows a four-page ViewPager2 guide. Each page marks its own indicator dot, and its button moves
 * to the next page. On the last page the button opens MainActivity and closes this one. The start
 * flag is written false once the pager is built, so the next launch skips this guide.
 */
package com.calnobex.resume

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.calnobex.resume.entity.SplashData
import com.calnobex.resume.ext.invisible
import com.calnobex.resume.ext.show
import com.calnobex.resume.recycler.deployAdapter
import io.paperdb.Paper

/**
 * 引导页面
 */
class SplashActivity : AppCompatActivity() {

    /**
     * The list order is the page order; each entry holds a background drawable, a title, a
     * subtitle and the button label. Only the last label differs.
     */
    private val splashs by lazy {
        arrayListOf(
                SplashData(R.drawable.bg_1, "海量模板", "一键制作精致简历", "下一页"),
                SplashData(R.drawable.bg_2, "名师课堂", "资深面试官解密技巧", "下一页"),
                SplashData(R.drawable.bg_3, "简历上新", "最新简历模版紧跟潮流 ", "下一页"),
                SplashData(R.drawable.bg_4, "轻松拿offer", "面试小技巧助你前程似锦", "立即体验"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        initialView()
    }

    private fun initialView() {
        findViewById<ViewPager2>(R.id.viewPager).deployAdapter(R.layout.item_splash, BR.splashData) {
            setDataList(splashs)
            // Every dot is reset to the unselected image before one is marked, so a reused view
            // holder never keeps a dot from another page. For example, position 2 resets all four,
            // then sets point2 to selected.
            onConvert { viewHolder, _, position ->
                viewHolder.convertView.findViewById<LinearLayout>(R.id.pointLayout).show()
                viewHolder.convertView.findViewById<ImageView>(R.id.point0).setImageResource(R.drawable.nor)
                viewHolder.convertView.findViewById<ImageView>(R.id.point1).setImageResource(R.drawable.nor)
                viewHolder.convertView.findViewById<ImageView>(R.id.point2).setImageResource(R.drawable.nor)
                viewHolder.convertView.findViewById<ImageView>(R.id.point3).setImageResource(R.drawable.nor)
                when (position) {
                    0 -> viewHolder.convertView.findViewById<ImageView>(R.id.point0)
                    1 -> viewHolder.convertView.findViewById<ImageView>(R.id.point1)
                    2 -> viewHolder.convertView.findViewById<ImageView>(R.id.point2)
                    else -> {
                        // On the final page the dot row is made invisible, keeping its space,
                        // while point3 is still marked selected.
                        viewHolder.convertView.findViewById<LinearLayout>(R.id.pointLayout).invisible()
                        viewHolder.convertView.findViewById<ImageView>(R.id.point3)
                    }
                }.setImageResource(R.drawable.sel)
                viewHolder.convertView.findViewById<Button>(R.id.button).setOnClickListener {
                    // With four entries lastIndex is 3, so only page 3 launches MainActivity; a
                    // null list compares unequal and always advances.
                    if (position == dataList?.lastIndex) {
                        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                        finish()
                    } else findViewById<ViewPager2>(R.id.viewPager).currentItem = position + 1
                }
            }
        }
        Paper.book().write("start_flag", false)
    }
}
