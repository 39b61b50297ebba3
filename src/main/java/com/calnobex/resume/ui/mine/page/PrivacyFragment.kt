/*
 * Inflates fragment_privacy and sets its messageText view to the app name, a space, and then the
 * prive string resource, joined when the view is set up.
 */
package com.calnobex.resume.ui.mine.page

import android.widget.TextView
import com.calnobex.resume.R
import com.calnobex.resume.base.BaseFragment

class PrivacyFragment : BaseFragment() {

    override fun getLayout(): Int {
        return R.layout.fragment_privacy
    }

    override fun initialView() {
        requireView().findViewById<TextView>(R.id.messageText).text = "${resources.getString(R.string.app_name)} ${resources.getString(R.string.prive)}"
    }

}
