package com.calnobex.resume.ui.mine

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.calnobex.resume.BR
import com.calnobex.resume.R
import com.calnobex.resume.base.BaseFragment
import com.calnobex.resume.recycler.deployAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MineFragment : BaseFragment()  {


    /**
     * Each pair is a row label and its icon. Order matters: the click handler switches on
     * position, so moving a pair here means moving its branch in the when as well.
     */
    private val items by lazy {
        arrayListOf(
            Pair("我的收藏", R.drawable.my_icon_vip),
            Pair("清除缓存", R.drawable.my_icon_clearcache),
            Pair("帮助与反馈", R.drawable.my_icon_feedback),
            Pair("给我们好评", R.drawable.my_icon_aboutus),
            Pair("隐私政策", R.drawable.my_icon_privacy),
            Pair("关于我们", R.drawable.my_icon_aboutus)
        )
    }

    override fun getLayout(): Int {
        return R.layout.mine_fragment
    }

    override fun initialView() {

        requireView().findViewById<RecyclerView>(R.id.recyclerView).deployAdapter(R.layout.item_mine,BR.pair){
            setDataList(items)
            onItemClick { _, _, position ->
                when (position){
                    0 -> {
                        findNavController().navigate(R.id.action_mineFragment_to_collectFragment)
                    }
                    1 -> clearCache()
                    2 -> findNavController().navigate(R.id.action_mineFragment_to_opinionFragment)
                    3 -> {
                        Log.v("calnobex","pack:${context?.packageName}")
                        val uri = Uri.parse("market://details?id=${context?.packageName}")
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // With this flag, the store activity is started in a new task rather than
                        // on this app's back stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                    4 -> {
                        findNavController().navigate(R.id.action_mineFragment_to_privacyFragment)
                    }
                    5 -> {
                        findNavController().navigate(R.id.action_mineFragment_to_aboutFragment)
                    }
                }
            }
        }

    }


    /**
     * Shows a completion message after a one-second pause on the main thread, unless the view is
     * gone by then.
     */
    fun clearCache(){
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main){
            // delay suspends without blocking the main thread, so the list stays responsive during
            // the one-second pause.
            delay(1000)
            AlertDialog.Builder(context!!)
                .setMessage("清理缓存完成")
                .setPositiveButton("确认",null)
                .show()
        }
    }

}
