package com.calnobex.resume.recycler

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Builds a [RecyclerAdapter], lets [block] configure it and sets it as this pager's adapter.
 */
fun <T> ViewPager2.deployAdapter(
    layoutId: Int,
    viewModelBrId: Int,
    block: RecyclerAdapter<T>.() -> Unit
): RecyclerAdapter<T> =
    RecyclerAdapter<T>(layoutId, viewModelBrId).apply(block).also { adapter = it }

/**
 * Builds a [RecyclerAdapter], lets [block] configure it and sets it on this list, with the
 * adapter's layoutManger or, when none was given, a vertical LinearLayoutManager.
 */
fun <T> RecyclerView.deployAdapter(
    layoutId: Int,
    viewModelBrId: Int,
    block: RecyclerAdapter<T>.() -> Unit
): RecyclerAdapter<T> = RecyclerAdapter<T>(layoutId, viewModelBrId).apply(block).also {
    // apply(block) has already run, so a layoutManger set in block is used here. Without one, the
    // list gets a vertical LinearLayoutManager.
    layoutManager = it.layoutManger ?: LinearLayoutManager(context)
    adapter = it
}

/**
 * Forwards to RecyclerView.deployAdapter. The Fragment receiver only scopes the call, and brId is
 * passed on as viewModelBrId.
 */
fun <T> Fragment.deployAdapter(
    recyclerView: RecyclerView,
    layoutId: Int,
    brId: Int,
    block: RecyclerAdapter<T>.() -> Unit
): RecyclerAdapter<T> = recyclerView.deployAdapter(layoutId, brId, block)
