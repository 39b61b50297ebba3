/*
 * Tests the video detail page against the local test server and the Paper store. The first test
 * covers episode playback, highlighting of the playing episode, history and collection saved in
 * Paper, and the recommended list. saved reads a stored list of items and keeps only their pids,
 * so results compare by id. The second test checks the messages the view model posts for an
 * unknown id.
 */
package com.calnobex.resume

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JzvdStd
import com.calnobex.resume.constant.allResItems
import com.calnobex.resume.entity.ItemData
import com.calnobex.resume.ui.video.VideoViewModel
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.context.GlobalContext

class VideoTest : AppTest() {

    private fun saved(key: String) = Paper.book().read<List<ItemData>>(key)?.map { it.pid }

    private fun MainActivity.open(pid: String): View {
        nav().navigate(R.id.action_homeFragment_to_videoFragment, bundleOf("pid" to pid))
        idle()
        return page().requireView()
    }

    @Test
    fun videoPagePlaysCollectsAndRecommends() {
        val main = startMain()
        val pid = allResItems[1].pid
        var view = main.open(pid)
        val list = view.findViewById<RecyclerView>(R.id.videoRecyclerView)
        val jz = view.findViewById<JzvdStd>(R.id.jzvdStd)
        // Polls until the player's data source URL ends with that vid's file name; the server
        // serves each episode at media/<vid>.mp4.
        fun playing(vid: String) = waitUntil { jz.jzDataSource?.currentUrl?.toString()?.endsWith("$vid.mp4") == true }
        fun color(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.titleText).currentTextColor
        waitUntil { list.adapter!!.itemCount == 2 }
        playing("haqzo5_01")
        assertEquals("求职季简历常见错误盘点", list.text(1, R.id.titleText))
        // The playing episode's title is drawn in #0490ED and the others in #CCCCCC; clicking row
        // 1 swaps the two colors.
        assertEquals(Color.parseColor("#0490ED"), color(0))
        assertEquals(Color.parseColor("#CCCCCC"), color(1))
        list.click(1)
        playing("haqzo5_02")
        assertEquals(Color.parseColor("#CCCCCC"), color(0))
        assertEquals(Color.parseColor("#0490ED"), color(1))
        waitUntil { saved("history") == listOf(pid) }

        view.findViewById<View>(R.id.collectTextView).performClick()
        waitUntil { saved("collection") == listOf(pid) }
        main.nav().popBackStack()
        // The page is opened again after popping, and a second click on collect removes the pid,
        // leaving an empty saved list.
        view = main.open(pid)
        view.findViewById<View>(R.id.collectTextView).performClick()
        waitUntil { saved("collection") == emptyList<String>() }

        val rec = view.findViewById<RecyclerView>(R.id.recommendRecyclerView)
        assertEquals(4, rec.adapter!!.itemCount)
        val title = rec.text(2, R.id.titleText)
        rec.click(2)
        assertEquals(R.id.videoFragment, main.nav().currentDestination!!.id)
        // Recommended rows carry only a title here, so the expected pid is found by matching that
        // title in allResItems.
        assertEquals(allResItems.first { it.title == title }.pid, main.page().requireArguments().getString("pid"))
    }

    @Test
    fun unknownIdsPostTheServerMessage() {
        val vm = GlobalContext.get().get<VideoViewModel>()
        vm.obtainVideoDetail("nope")
        waitUntil { vm.messageLiveData.value == "未找到该视频" }
        vm.obtainVideoList("nope")
        waitUntil { vm.messageLiveData.value == "未找到该视频专辑" }
        assertNull(vm.video.value)
        assertNull(vm.videosList.value)
    }
}
