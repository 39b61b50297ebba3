package com.calnobex.resume.ext

import android.app.Activity
import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * GONE removes the view from layout. invisible() below keeps the space it takes.
 */
fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * The framework's status bar height in pixels, or 0 when the dimen is absent.
 */
fun Activity.statusBarHeight(): Int {
    // getIdentifier returns 0 when the name is not found, which is why the > 0 check is needed.
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}
