/*
 * Drives the registration screen: sendCode and register each launch a coroutine through
 * launch(handler) that calls UserApi and, on a non-success code, posts the server's msg to
 * messageLiveData. A successful send disables the send button through sendBtnLiveData and
 * re-enables it after a pause. A successful sign-up stores the token and user info in Paper before
 * signalling registerLiveData, so both are written by the time the view reacts.
 */
package com.calnobex.resume.sub.ui.register

import androidx.lifecycle.MutableLiveData

import com.calnobex.resume.base.BaseViewModel
import com.calnobex.resume.constant.SUCCESS_CODE
import com.calnobex.resume.sub.api.UserApi

import io.paperdb.Paper

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RegisterViewModel(private val userApi: UserApi) : BaseViewModel() {

    fun sendCode(phone: String) = launch(handler) {
        val result = userApi.sendCode(phone)
        if (result.code != SUCCESS_CODE) messageLiveData.postValue(result.msg)
        else {
            messageLiveData.postValue("验证码发送成功")
            sendBtnLiveData.postValue(false)
            // keep the send button disabled for 10 seconds
            delay(1000 * 10)
            sendBtnLiveData.postValue(true)
        }
    }

    val sendBtnLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    val registerLiveData by lazy {
        MutableLiveData<Unit>()
    }

    fun register(phone: String, code: String, pwd: String, userName: String) =
        launch(handler) {
            // The verification code goes through toInt, so it must be all digits and fit in an
            // Int.
            val result = userApi.signUp(phone, pwd, userName, code.toInt())
            if (result.code != SUCCESS_CODE) messageLiveData.postValue(result.msg)
            else {
                Paper.book().write("token", result.data.token)
                Paper.book().write("user_info", result.data.userInfo)
                messageLiveData.postValue("注册成功")
                registerLiveData.postValue(Unit)
            }
        }
}
