package com.calnobex.resume.sub.ui.info

import androidx.lifecycle.MutableLiveData
import com.calnobex.resume.base.BaseViewModel
import com.calnobex.resume.constant.SUCCESS_CODE
import com.calnobex.resume.sub.api.UserApi
import com.calnobex.resume.sub.eneity.UserInfo
import io.paperdb.Paper
import kotlinx.coroutines.launch

class UserInfoViewModel(private val userApi: UserApi) : BaseViewModel() {

    // 用户信息
    val userInfoLiveData: MutableLiveData<UserInfo> by lazy {
        MutableLiveData<UserInfo>()
    }

    /**
     * 退出登录
     */
    val signOutLiveData: MutableLiveData<Unit> by lazy { MutableLiveData<Unit>() }

    /**
     * 获取用户信息
     */
    fun getUserInfo() = launch(handler) {
        // 取出token值
        val token = Paper.book().read<String>("token", "")
        // When no token is stored, the call is made with an empty string; an error code posts
        // the server's message and stores nothing.
        val response = userApi.getUserInfo(token)
        if (response.code != SUCCESS_CODE) {
            messageLiveData.postValue(response.msg)
            return@launch
        }
        val data = response.data
        // 存用户信息
        Paper.book().write("user_info", data)
        userInfoLiveData.postValue(data)

    }

    /**
     * 退出
     */
    fun signOut() = launch(handler) {
            // Both stored keys are deleted before observers are told the user signed out.
            Paper.book().delete("user_info")
            Paper.book().delete("token")
            messageLiveData.postValue("退出登录")
            signOutLiveData.postValue(Unit)
    }

}
