/*
 * Drives the mine tab's six rows and the pages they open under Robolectric. Each test reaches the
 * tab through mineTab, which selects it on the bottom bar and idles; open then navigates from
 * there by an action id. Delayed work is let through with later, which moves the main looper's
 * clock rather than waiting in real time. Dialog text is read from the latest dialog shown.
 */
package com.calnobex.resume

import android.app.ProgressDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class MineTest : AppTest() {
    private fun mineTab(main: MainActivity) = main.apply {
        findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.mineFragment
        idle()
    }
    /**
     * Advances the paused main looper by s seconds of virtual time and runs tasks posted with
     * delays inside that span, so a 1 or 2 second wait costs no real time.
     */
    private fun later(s: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s))
    private fun MainActivity.v(id: Int) = page().requireView().findViewById<View>(id)
    private fun open(action: Int) = mineTab(startMain()).apply { nav().navigate(action); idle() }
    private fun MainActivity.text(id: Int) = (v(id) as TextView).text.toString()

    @Test
    fun rowsOpenTheirPages() {
        val main = mineTab(startMain())
        val labels = listOf("我的收藏", "清除缓存", "帮助与反馈", "给我们好评", "隐私政策", "关于我们")
        // 0 marks the rows that do not navigate: row 1 clears the cache and row 3 starts a market
        // intent. Both are handled in the when below, so dest is read only for rows 0, 2, 4 and 5.
        val dest = listOf(R.id.collectFragment, 0, R.id.opinionFragment, 0, R.id.privacyFragment, R.id.aboutFragment)
        for (i in 0..5) {
            // Looked up afresh on each pass, since earlier rows navigated away and popped back.
            val rows = main.v(R.id.recyclerView) as RecyclerView
            rows.scrollToPosition(i)
            idle()
            val row = rows.findViewHolderForAdapterPosition(i)!!.itemView as TextView
            assertEquals(labels[i], row.text.toString())
            assertNotNull(row.compoundDrawablesRelative[0])
            rows.click(i)
            when (i) {
                1 -> {
                    // No dialog right after the click; the completion message is expected only
                    // after the clock has moved on by a second.
                    assertNull(ShadowDialog.getLatestDialog())
                    later(1)
                    assertEquals("清理缓存完成", dialogMessage())
                }
                3 -> {
                    val intent = shadowOf(main).nextStartedActivity
                    assertEquals(Intent.ACTION_VIEW, intent.action)
                    assertEquals("market://details?id=com.calnobex.resume", intent.dataString)
                }
                else -> {
                    assertEquals(dest[i], main.nav().currentDestination!!.id)
                    main.nav().popBackStack()
                    idle()
                }
            }
        }
    }

    @Test
    fun clearCacheThenLeaveTheTab() {
        val main = mineTab(startMain())
        val crashes = mutableListOf<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        // Collects any exception that reaches the default handler, so a crash in delayed clearing
        // work after the tab is gone fails the assertion below instead of only being printed.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            (main.v(R.id.recyclerView) as RecyclerView).click(1)
            main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.homeFragment
            idle()
            later(2)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
        assertEquals(emptyList<Throwable>(), crashes)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun feedbackSubmits() {
        val main = open(R.id.action_mineFragment_to_opinionFragment)
        main.v(R.id.commitBtn).performClick()
        idle()
        val progress = latestDialog() as ProgressDialog
        assertTrue(progress.isShowing)
        assertEquals("提交中...", shadowOf(progress).message)
        later(2)
        assertFalse(progress.isShowing)
        assertEquals("提交成功", dialogMessage())
    }

    @Test
    fun aboutShowsNameAndVersion() {
        val main = open(R.id.action_mineFragment_to_aboutFragment)
        assertEquals(main.getString(R.string.app_name) + " V1.0", main.text(R.id.nameTv))
    }

    @Test
    fun privacyShowsPolicy() {
        val main = open(R.id.action_mineFragment_to_privacyFragment)
        val s = main.getString(R.string.app_name) + " " + main.getString(R.string.prive)
        assertEquals(s, main.text(R.id.messageText))
    }
}
