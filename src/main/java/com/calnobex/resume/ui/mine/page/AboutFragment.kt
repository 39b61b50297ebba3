/*
 * Inflates fragment_about and fills its nameTv text view with the app name string followed by a
 * fixed V1.0 label.
 */
package com.calnobex.resume.ui.mine.page

import android.widget.TextView
import com.calnobex.resume.R
import com.calnobex.resume.base.BaseFragment

class AboutFragment : BaseFragment() {

    override fun getLayout(): Int {
        return R.layout.fragment_about
    }

    override fun initialView() {
        requireView().findViewById<TextView>(R.id.nameTv).text = "${resources.getString(R.string.app_name)} V1.0"
    }

}
