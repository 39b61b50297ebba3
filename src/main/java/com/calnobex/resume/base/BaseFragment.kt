/*
 * Subclasses give a layout id and may override two hooks; the layout is inflated without attaching
 * it to the container, which the fragment manager does itself.
 */
package com.calnobex.resume.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Inflates [getLayout], then runs [initialView] and [initialSubscribe] once the view exists.
 */
abstract class BaseFragment : Fragment() {

    abstract fun getLayout(): Int

    open fun initialView() {}

    open fun initialSubscribe() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(getLayout(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialView runs first, so subscriptions can rely on views it has set up.
        initialView()
        initialSubscribe()
    }
}
