/*
 * Fragment that only supplies the login layout resource to BaseFragment.
 */
package com.calnobex.resume.sub.ui.login

import com.calnobex.resume.R
import com.calnobex.resume.base.BaseFragment

class LoginFragment :BaseFragment(){

    override fun getLayout(): Int {
        return R.layout.fragment_login
    }


}
