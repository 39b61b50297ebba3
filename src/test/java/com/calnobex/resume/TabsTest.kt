/*
 * Checks the template and explore tabs: their tab titles, the lists on each ViewPager2 page, and
 * that clicking an item opens a detail page with the right argument. list shows a page and finds
 * that page's child fragment by the f-plus-position tag that FragmentStateAdapter gives it. arg
 * checks the destination, reads one argument and pops back, so the next step starts from the tab
 * again.
 */
package com.calnobex.resume

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calnobex.resume.constant.*
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class TabsTest : AppTest() {

    /** Shows page [page] of the tab pager and returns that page's list. */
    private fun MainActivity.list(pager: Int, page: Int): RecyclerView {
        // smoothScroll is false so the page changes at once, and a single idle is enough to create
        // its fragment.
        page().requireView().findViewById<ViewPager2>(pager).setCurrentItem(page, false)
        idle()
        return page().childFragmentManager.findFragmentByTag("f$page")!!.requireView().findViewById(R.id.recyclerView)
    }

    private fun MainActivity.tabs() =
        page().requireView().findViewById<TabLayout>(R.id.tabLayout).let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text } }

    private fun MainActivity.arg(dest: Int, key: String): String? {
        assertEquals(dest, nav().currentDestination!!.id)
        // Read before popping, since these arguments belong to the detail fragment that
        // popBackStack removes.
        return page().requireArguments().getString(key).also { nav().popBackStack(); idle() }
    }

    private fun MainActivity.select(id: Int) {
        findViewById<BottomNavigationView>(R.id.navView).selectedItemId = id
        idle()
    }

    @Test
    fun templatesOpenTheirImages() {
        val main = startMain()
        main.select(R.id.tempFragment)
        assertEquals(listOf("全部", "精选", "上新"), main.tabs())
        val grid = main.list(R.id.tempViewPager, 0)
        assertEquals(tempOneItems.size, grid.adapter!!.itemCount)
        assertEquals(tempOneItems[3].title, grid.text(3, R.id.titleText))
        grid.click(3)
        val image = main.page().requireView().findViewById<ImageView>(R.id.imageView)
        // Waits until the browse page has put a drawable into its image view.
        waitUntil { image.drawable != null }
        assertEquals(temps[3], main.arg(R.id.browseFragment, "image_path"))
        main.list(R.id.tempViewPager, 1).click(2)
        // Item 2 of page 1 is expected to open temps[33], not temps[2], so the pages do not share
        // indexes into temps.
        assertEquals(temps[33], main.arg(R.id.browseFragment, "image_path"))
    }

    @Test
    fun exploreOpensVideosAndArticles() {
        val main = startMain()
        main.select(R.id.exploreFragment)
        assertEquals(listOf("全部", "精选", "文章"), main.tabs())
        main.list(R.id.viewPager, 0).click(1)
        assertEquals(oneItems[1].pid, main.arg(R.id.videoFragment, "pid"))
        val two = main.list(R.id.viewPager, 1)
        assertEquals(twoItems[2].title, two.text(2, R.id.titleText))
        two.click(2)
        assertEquals(twoItems[2].pid, main.arg(R.id.videoFragment, "pid"))
        val articles = main.list(R.id.viewPager, 2)
        assertEquals(articleItems[2].title, articles.text(2, R.id.titleText))
        articles.click(2)
        assertEquals(articleItems[2].localUrl, main.arg(R.id.webFragment, "url"))
    }

    @Test
    fun tabPagesKeepTheirListsWhenRecreated() {
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        c.get().select(R.id.exploreFragment)
        c.get().list(R.id.viewPager, 1)
        c.get().list(R.id.viewPager, 2)
        // recreate destroys the activity and rebuilds it from saved state. The pages already
        // visited must then show the same items, not empty or reset lists.
        c.recreate()
        idle()
        assertEquals(articleItems[2].title, c.get().list(R.id.viewPager, 2).text(2, R.id.titleText))
        assertEquals(twoItems[2].title, c.get().list(R.id.viewPager, 1).text(2, R.id.titleText))
        c.get().select(R.id.tempFragment)
        c.get().list(R.id.tempViewPager, 1)
        c.recreate()
        idle()
        c.get().list(R.id.tempViewPager, 1).click(2)
        assertEquals(temps[33], c.get().arg(R.id.browseFragment, "image_path"))
    }
}
