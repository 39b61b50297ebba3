/*
 * Hosts the main navigation screen. It binds the toolbar action bar and the bottom navigation view
 * to one NavController, with four tabs as top-level destinations. A destination listener then
 * shows or hides both bars for each screen. Toolbar Up clicks go straight to the controller.
 */
package com.calnobex.resume

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.github.zackratos.ultimatebar.UltimateBar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.calnobex.resume.ext.hide
import com.calnobex.resume.ext.show
import com.calnobex.resume.ext.statusBarHeight
import com.umeng.analytics.MobclickAgent

/**
 * 主页面
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById(R.id.toolbar))
        initialToolbar()
        val bottomNav = findViewById<BottomNavigationView>(R.id.navView)
        // A null tint list lets each menu icon draw with its own drawable colors instead of one
        // shared selected/unselected tint.
        bottomNav.itemIconTintList = null
        val navController = findNavController(R.id.nav_host_fragment)
        // These four tab destinations count as top level, so the action bar shows no Up arrow on
        // them; the fallback listener reports an unhandled Up by returning false.
        val appBarConfiguration = AppBarConfiguration.Builder(setOf(
                R.id.homeFragment, R.id.tempFragment, R.id.exploreFragment, R.id.mineFragment)
        ).setDrawerLayout(null).setFallbackOnNavigateUpListener { false }.build()
        setupActionBarWithNavController(navController, appBarConfiguration)
        bottomNav.setupWithNavController(navController)
        // The listener property is set up in the constructor, so it already exists here; it also
        // fires for the start destination, which sets the bars' first visibility.
        navController.addOnDestinationChangedListener(onDestinationChange)
        // Set after the action bar setup, this click handler replaces any earlier navigation
        // listener on the toolbar and sends Up straight to the NavController.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            navController.navigateUp()
        }
    }

    /**
     * Home shows only the bottom bar, the listed detail screens show only the toolbar, and every
     * other destination shows both.
     */
    private val onDestinationChange = { _: NavController, destination: NavDestination, _: Bundle? ->
        when (destination.id) {
            R.id.homeFragment -> {
                findViewById<Toolbar>(R.id.toolbar).hide()
                findViewById<BottomNavigationView>(R.id.navView).show()
            }
            R.id.aboutFragment, R.id.opinionFragment, R.id.privacyFragment, R.id.videoFragment,
            R.id.collectFragment, R.id.browseFragment, R.id.webFragment -> {
                findViewById<Toolbar>(R.id.toolbar).show()
                findViewById<BottomNavigationView>(R.id.navView).hide()
            }
            else -> {
                findViewById<Toolbar>(R.id.toolbar).show()
                findViewById<BottomNavigationView>(R.id.navView).show()
            }
        }
    }

    /**
     * Only the top padding changes, to the status bar height, keeping the other three sides. For
     * example, a 72 px status bar gives the toolbar 72 px top padding, so its content sits below
     * the status bar.
     */
    private fun initialToolbar() {
        UltimateBar.with(this@MainActivity).statusDark(true).create().immersionBar()
        val statusHeight = statusBarHeight()
        findViewById<Toolbar>(R.id.toolbar).setPadding(
                findViewById<Toolbar>(R.id.toolbar).paddingLeft,
                statusHeight,
                findViewById<Toolbar>(R.id.toolbar).paddingRight,
                findViewById<Toolbar>(R.id.toolbar).paddingBottom)
    }

    override fun onResume() {
        super.onResume()
        // The resume and pause calls to MobclickAgent are paired with the activity lifecycle.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
}
