/*
 * Follows the launch flow: on a first run StartActivity hands over to SplashActivity and finishes;
 * once start_flag is stored as false it opens MainActivity directly. The guide's four pages are
 * checked one by one.
 */
package com.calnobex.resume

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class GuideTest : AppTest() {

    @Test
    fun firstLaunchShowsTheGuideThenMain() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val intent = shadowOf(start).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        assertTrue(start.isFinishing)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        val pager = splash.findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(4, pager.adapter!!.itemCount)
        for (page in 0..3) {
            idle()
            // A ViewPager2's first child is its inner RecyclerView; idle first lets the page moved
            // to by the last click be laid out.
            val item = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(page)!!.itemView
            val dots = item.findViewById<View>(R.id.pointLayout)
            // The last page hides its dots but keeps their space.
            assertEquals(if (page == 3) View.INVISIBLE else View.VISIBLE, dots.visibility)
            assertEquals(if (page == 3) "立即体验" else "下一页", item.findViewById<Button>(R.id.button).text)
            assertEquals(listOf("海量模板", "名师课堂", "简历上新", "轻松拿offer")[page],
                item.findViewById<TextView>(R.id.titleText).text)
            item.findViewById<Button>(R.id.button).performClick()
            // The button moves to the next page, except on the last, where it starts MainActivity
            // instead, checked below.
            if (page < 3) assertEquals(page + 1, pager.currentItem)
        }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun laterLaunchOpensMainDirectly() {
        Paper.book().write("start_flag", false)
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(start).nextStartedActivity.component!!.className)
    }
}
