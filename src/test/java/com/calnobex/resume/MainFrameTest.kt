/*
 * Checks how the main activity's frame follows navigation. On the home tab the toolbar is hidden.
 * The mine tab shows it with a title and no up icon. A detail page opened from the mine tab hides
 * the bottom bar and shows an up icon, and clicking that icon returns to the tab and brings the
 * bar back. The toolbar's top padding must equal the status bar height, which must be above zero.
 */
package com.calnobex.resume

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.calnobex.resume.ext.statusBarHeight
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test

class MainFrameTest : AppTest() {

    @Test
    fun tabsAndDetailPagesToggleTheBars() {
        val main = startMain()
        val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
        val bottom = main.findViewById<BottomNavigationView>(R.id.navView)
        assertEquals(true, main.supportActionBar != null && main.statusBarHeight() > 0)
        assertEquals(main.statusBarHeight(), toolbar.paddingTop)
        assertEquals(R.id.homeFragment, main.nav().currentDestination!!.id)
        assertEquals(View.GONE, toolbar.visibility)
        assertEquals(4, bottom.menu.size())

        bottom.selectedItemId = R.id.mineFragment
        idle()
        assertEquals(R.id.mineFragment, main.nav().currentDestination!!.id)
        assertEquals(View.VISIBLE, toolbar.visibility)
        assertEquals("我的", toolbar.title.toString())
        assertEquals(null, toolbar.navigationIcon)

        main.nav().navigate(R.id.action_mineFragment_to_aboutFragment)
        idle()
        assertEquals(View.GONE, bottom.visibility)
        assertEquals(true, toolbar.navigationIcon != null)
        shadowOfToolbarUp(toolbar)
        assertEquals(R.id.mineFragment, main.nav().currentDestination!!.id)
        assertEquals(View.VISIBLE, bottom.visibility)
    }

    /**
     * Presses the up button by clicking the toolbar's first ImageButton child, then idles the main
     * looper so the back navigation is done before the caller asserts.
     */
    private fun shadowOfToolbarUp(toolbar: Toolbar) {
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it is android.widget.ImageButton }.performClick()
        idle()
    }
}
