/*
 * Refreshes the stored user record after a payment and posts a dialog message for the activity to
 * observe.
 */
package com.syvira.dancer.wxapi

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.calnobex.resume.base.BaseViewModel
import com.calnobex.resume.sub.api.UserApi
import io.paperdb.Paper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WXViewModel(private val userApi: UserApi) : BaseViewModel() {
    val dialogLiveData by lazy { MutableLiveData<String>() }
    fun updateUserInfo() = launch(handler) {
        val token = Paper.book().read("token", "")
        // The five-second wait comes before the request; a non-200 code posts a failure message
        // and skips saving.
        delay(5000)
        val result = userApi.getUserInfo(token)
        Log.v("calnobex-vipResult", result.toString())
        if (result.code != 200) {
            dialogLiveData.postValue("获取用户信息失败")
            return@launch
        }
        // A vip_type of 0 posts no message, yet the record is still written under "user_info".
        if (result.data.vip_info.vip_type != 0) {
            dialogLiveData.postValue("绑定VIP成功！")
        }
        Paper.book().write("user_info", result.data)

    }
}
