/*
 * Checks the collect page reached from the mine tab: open() starts MainActivity, selects that tab
 * and navigates on, and v() looks a view up in whichever page is shown. Collections are seeded and
 * read straight through Paper's collection key.
 */
package com.calnobex.resume

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calnobex.resume.constant.allResItems
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.paperdb.Paper
import org.junit.Assert.*
import org.junit.Test

class CollectTest : AppTest() {
    private fun open() = startMain().apply {
        findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.mineFragment
        idle()
        nav().navigate(R.id.action_mineFragment_to_collectFragment)
        idle()
    }
    private fun MainActivity.v(id: Int) = page().requireView().findViewById<View>(id)

    @Test
    fun showsOpensAndClears() {
        Paper.book().write("collection", allResItems.take(2))
        val main = open()
        assertEquals(View.GONE, main.v(R.id.hitTextView).visibility)
        val list = main.v(R.id.recyclerView) as RecyclerView
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(allResItems[1].title, list.text(1, R.id.titleText))
        // Tapping row 1 opens the video page with that item's pid.
        list.click(1)
        assertEquals(R.id.videoFragment, main.nav().currentDestination!!.id)
        assertEquals(allResItems[1].pid, main.page().requireArguments().getString("pid"))
        main.nav().popBackStack()
        idle()
        // Clearing empties the list, shows the hint and deletes the stored key.
        main.v(R.id.clearFlaButton).performClick()
        idle()
        assertEquals(0, (main.v(R.id.recyclerView) as RecyclerView).adapter!!.itemCount)
        assertEquals(View.VISIBLE, main.v(R.id.hitTextView).visibility)
        assertFalse(Paper.book().contains("collection"))
    }

    @Test
    fun unCollectedOnVideoPageLeavesTheList() {
        Paper.book().write("collection", allResItems.take(1))
        val main = open()
        (main.v(R.id.recyclerView) as RecyclerView).click(0)
        main.v(R.id.collectTextView).performClick()
        // The stored list changes asynchronously, so the test waits until it is empty rather than
        // checking once.
        waitUntil { Paper.book().read<List<Any>>("collection") == emptyList<Any>() }
        main.nav().popBackStack()
        idle()
        // Back on the collect page, the un-collected row is gone.
        assertEquals(0, (main.v(R.id.recyclerView) as RecyclerView).adapter!!.itemCount)
        assertEquals(View.VISIBLE, main.v(R.id.hitTextView).visibility)
    }

    @Test
    fun emptyShowsHint() {
        assertEquals(View.VISIBLE, open().v(R.id.hitTextView).visibility)
    }
}
