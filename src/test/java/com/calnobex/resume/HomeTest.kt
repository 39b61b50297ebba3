/*
 * Drives the home page: banner, news and selection lists open the video or web page with the right
 * argument, the web page loads its url and hands it to a browser, and fetching the video list
 * writes a log entry.
 */
package com.calnobex.resume

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calnobex.resume.constant.*
import com.calnobex.resume.ui.home.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

class HomeTest : AppTest() {

    /** Taps on the home page, checks the destination, returns its [key] argument and goes back. */
    private fun MainActivity.tap(dest: Int, key: String, act: (View) -> Unit): String? {
        act(page().requireView())
        idle()
        assertEquals(dest, nav().currentDestination!!.id)
        // Going back after each tap lets the next tap start from the home page.
        return page().requireArguments().getString(key).also { nav().popBackStack(); idle() }
    }

    private fun View.list(id: Int) = findViewById<RecyclerView>(id)

    @Test
    fun homeOpensVideosAndArticles() {
        val main = startMain()
        val v = R.id.videoFragment
        val w = R.id.webFragment
        val banner = main.page().requireView().findViewById<ViewPager2>(R.id.bannerViewPager)
        assertEquals(3, banner.adapter!!.itemCount)
        // Banner page 1 carries the pid of homeBannerItems[1].
        assertEquals(homeBannerItems[1].pid,
            main.tap(v, "pid") { (it.findViewById<ViewPager2>(R.id.bannerViewPager).getChildAt(0) as RecyclerView).click(1) })
        val news = main.page().requireView().list(R.id.newRecyclerView)
        assertEquals(4, news.adapter!!.itemCount)
        // The news list shows four articles starting at articleItems[5]: row 0 is 5, row 3 is 8
        // and row 1, tapped below, is 6; the hint image opens articleItems[4].
        assertEquals(articleItems[5].title, news.text(0, R.id.titleText))
        assertEquals(articleItems[8].heatCount, news.text(3, R.id.heatText))
        assertEquals(articleItems[6].localUrl, main.tap(w, "url") { it.list(R.id.newRecyclerView).click(1) })
        assertEquals(articleItems[4].localUrl, main.tap(w, "url") { it.findViewById<View>(R.id.hitImageView).performClick() })
        assertEquals(selectItems[3].pid, main.tap(v, "pid") { it.list(R.id.selectRecyclerView).click(3) })
    }

    @Test
    fun webPageLoadsAndOpensBrowser() {
        val main = startMain()
        val url = articleItems[0].localUrl
        main.nav().navigate(R.id.action_homeFragment_to_webFragment, bundleOf("url" to url))
        idle()
        val view = main.page().requireView()
        assertEquals(url, shadowOf(view.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // The button starts an ACTION_VIEW intent for the same url.
        view.findViewById<View>(R.id.webFlaBtn).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(url, intent.dataString)
    }

    @Test
    fun videoListIsLogged() {
        GlobalContext.get().get<HomeViewModel>().getVideoList()
        waitUntil { ShadowLog.getLogsForTag("xjl").any { "hujj29_01" in it.msg } }
    }
}
