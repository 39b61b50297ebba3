/*
 * Glide loads the path from the "image_path" argument into the layout's image view, showing one
 * picture.
 */
package com.calnobex.resume.ui.temp

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.calnobex.resume.R
import com.calnobex.resume.base.BaseFragment

class BrowseFragment : BaseFragment() {

    /**
     * Falls back to an empty path when no argument was set.
     */
    private val path by lazy { arguments?.getString("image_path") ?: "" }

    override fun initialView() {
        Glide.with(this)
            .load(path)
            .into(requireView().findViewById<ImageView>(R.id.imageView))
    }

    override fun getLayout(): Int {
        return R.layout.fragment_browse
    }
}
