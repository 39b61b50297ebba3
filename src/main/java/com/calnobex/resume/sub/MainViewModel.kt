/*
 * Loads the user's profile and the app's pay and comment switches, publishing each through
 * LiveData. getUserInfo needs a token stored in Paper and posts data only on a success code.
 * getAppInfo queries a fixed package, then sets, posts and persists each switch under "pay_switch"
 * or "comment_switch". The two calls share no state.
 */
package com.calnobex.resume.sub

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.calnobex.resume.base.BaseViewModel
import com.calnobex.resume.constant.SUCCESS_CODE
import com.calnobex.resume.sub.api.AppApi
import com.calnobex.resume.sub.api.UserApi
import com.calnobex.resume.sub.eneity.UserInfo
import io.paperdb.Paper
import kotlinx.coroutines.launch

class MainViewModel(
    private val userApi: UserApi,
    private val appApi: AppApi
) : BaseViewModel() {
    val infoLiveData: MutableLiveData<UserInfo> by lazy { MutableLiveData() }
    val paySwitchLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val commentSwitchLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    var paySwitch = false
    var commentSwitch = false
    private val appPackage = "com.example.chinesechess"
    fun getUserInfo() = launch(handler) {
        // A missing token reads as "", so a blank token ends the call without any request and
        // without posting.
        val token = Paper.book().read("token", "")
        if (token.isBlank()) {
            return@launch
        }
        val result = userApi.getUserInfo(token)
        if (result.code == SUCCESS_CODE) {
            // Non-success results are dropped, leaving infoLiveData unchanged.
            infoLiveData.postValue(result.data)
        }
    }

    // Feature switches are keyed by the package name plus a "PAY" or "PING" suffix.
    fun getAppInfo() = launch(handler) {
        val result = appApi.getAppInfo(appPackage)
        Log.v("MainViewModel", result.toString())
        // A value of "0", any other value, or no matching entry all yield false, and the stored
        // flag is overwritten either way.
        result.data.find { it.app_func_key == "${appPackage}PAY" }?.let {
            paySwitch = it.app_func_val == "1"
            paySwitchLiveData.postValue(paySwitch)
            Paper.book().write("pay_switch", paySwitch)
        } ?: run {
            paySwitch = false
            paySwitchLiveData.postValue(false)
            Paper.book().write("pay_switch", false)
        }
        // As for PAY, the comment switch is on only when the PING entry's value is "1".
        result.data.find { it.app_func_key == "${appPackage}PING" }?.let {
            commentSwitch = it.app_func_val == "1"
            commentSwitchLiveData.postValue(commentSwitch)
            Paper.book().write("comment_switch", commentSwitch)
        } ?: run {
            commentSwitch = false
            commentSwitchLiveData.postValue(false)
            Paper.book().write("comment_switch", false)
        }
    }

}
