/*
 * Drives password recovery: sendCode requests a verification code and, on success, disables the
 * send button for ten seconds, while modifyPwd submits phone, new password and code and signals
 * success through resetLiveData. Any non-success response posts the server's message instead.
 */
package com.calnobex.resume.sub.ui.forget

import androidx.lifecycle.MutableLiveData
import com.calnobex.resume.base.BaseViewModel
import com.calnobex.resume.constant.SUCCESS_CODE
import com.calnobex.resume.sub.api.UserApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ForgetViewModel(private val userApi: UserApi): BaseViewModel() {

    val sendBtnLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() } // 按钮是否可用
    val resetLiveData : MutableLiveData<Unit> by lazy { MutableLiveData<Unit>() }    // 密码修改成功通知


    /**
     * 发送验证码
     */
    fun sendCode(phone: String) = launch(handler) {
        val response = userApi.sendCode(phone)
        if (response.code != SUCCESS_CODE) {
            messageLiveData.postValue(response.msg)
        } else {
            messageLiveData.postValue("验证码发送成功")
            sendBtnLiveData.postValue(false) // 锁住按钮
            // Suspends without blocking the thread, so the lock lasts 10000 ms, that is ten
            // seconds.
            delay(10000)
            sendBtnLiveData.postValue(true) // 放开按钮锁定
        }
    }

    /**
     * 修改密码
     */
    fun modifyPwd(phone: String, password: String, code: String) = launch(handler) {
        // The code must be numeric text; empty or non-numeric input makes toInt() throw before any
        // request is sent.
        val response = userApi.resetPassword(phone, password, code.toInt())
        if (response.code != SUCCESS_CODE) {
            messageLiveData.postValue(response.msg)
        } else {
            messageLiveData.postValue("密码修改成功")
            resetLiveData.postValue(Unit)
        }
    }

}
