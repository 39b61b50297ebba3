package com.calnobex.resume

import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import io.paperdb.Paper
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import replacement.ReplacementServer

/** One replacement server for the whole run; the app reads its URLs from system properties. */
object Servers {
    /**
     * Port 0 lets the system pick a free port. by lazy starts the server once per JVM, on first
     * touch.
     */
    val server: ReplacementServer by lazy { ReplacementServer.start(0).apply { usePropertiesForApp() } }
}

/** Base of the tests: servers up, and Koin, Paper and the Alipay stand-in reset after each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val server get() = Servers.server

    @Before
    fun startServers() {
        // Only forces the lazy start; the server and its accounts carry over from test to test.
        Servers.server
    }

    @After
    fun tearDown() {
        // onPay is static, so without this reset one test's payment hook would reach the next
        // test.
        PayTask.onPay = null
        Paper.book().destroy()
        // Stops Koin so that a new context can be started for the next test; starting one while
        // another is running throws.
        stopKoin()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds: for work on the IO dispatcher and the servers. */
    fun waitUntil(seconds: Int = 10, done: () -> Boolean) {
        // Uses the wall clock because the awaited work runs on real threads. Example: the default
        // of 10 gives a 10,000 ms limit.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Sleeps briefly so that background threads can progress, then runs whatever they
            // posted to the main looper.
            Thread.sleep(20)
            idle()
        }
    }

    fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    fun MainActivity.nav(): NavController = findNavController(R.id.nav_host_fragment)

    /** The fragment of the current destination. */
    fun MainActivity.page(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()

    fun RecyclerView.click(position: Int) {
        scrollToPosition(position)
        idle()
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    fun RecyclerView.text(position: Int, id: Int): String =
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()

    fun dialogMessage(): String =
        ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()
}
