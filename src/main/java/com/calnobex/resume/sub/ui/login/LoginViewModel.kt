/*
 * Signs a user in through UserApi in a coroutine using the base handler. Any non-success code only
 * posts the server message, while success persists the credentials and signals loginLiveData.
 */
package com.calnobex.resume.sub.ui.login

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.calnobex.resume.base.BaseViewModel
import com.calnobex.resume.constant.SUCCESS_CODE
import com.calnobex.resume.sub.api.UserApi
import io.paperdb.Paper
import kotlinx.coroutines.launch

class LoginViewModel(private val userApi: UserApi) : BaseViewModel(){

    val loginLiveData by lazy { MutableLiveData<Unit>() }

    fun login(phone: String, psw: String) = launch(handler) {
        val result = userApi.signIn(phone, psw)
        Log.v("calnobex", "signIn code=${result.code} msg=${result.msg}")
        if (result.code != SUCCESS_CODE) {
            messageLiveData.postValue(result.msg)
        } else {
            // Stored under the keys that PayViewModel reads back for payment and VIP checks.
            Paper.book().write("token", result.data.token)
            Paper.book().write("user_info", result.data.userInfo)
            messageLiveData.postValue("登录成功")
            loginLiveData.postValue(Unit)
        }
    }
}
