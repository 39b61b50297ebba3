// Stand-in for the UltimateBar library, which no registry here serves: a small working
// replacement of just the chain MainActivity calls.
package com.github.zackratos.ultimatebar

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity

class UltimateBar internal constructor(
    private val activity: FragmentActivity,
    private val dark: Boolean
) {

    /**
     * Makes the status bar transparent and lets the content draw under it; dark asks for dark
     * status bar icons (API 23+).
     */
    fun immersionBar() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (dark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.decorView.systemUiVisibility = flags
    }

    class Builder internal constructor(private val activity: FragmentActivity) {
        private var dark = false

        fun statusDark(dark: Boolean): Builder = apply { this.dark = dark }

        fun create(): UltimateBar = UltimateBar(activity, dark)
    }

    companion object {
        @JvmStatic
        fun with(activity: FragmentActivity): Builder = Builder(activity)
    }
}
