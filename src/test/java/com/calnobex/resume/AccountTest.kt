/*
 * Runs the account view models against the test server: each test takes view models from Koin's
 * GlobalContext, triggers a call, waits for LiveData results and often checks what Paper stored.
 * Separate view models are made for each step because await returns the first non-null value, so a
 * LiveData still holding an earlier message would satisfy it at once.
 */
package com.calnobex.resume

import androidx.lifecycle.LiveData
import com.calnobex.resume.sub.MainViewModel
import com.calnobex.resume.sub.api.UserApi
import com.calnobex.resume.sub.eneity.UserInfo
import com.calnobex.resume.sub.ui.forget.ForgetViewModel
import com.calnobex.resume.sub.ui.info.UserInfoViewModel
import com.calnobex.resume.sub.ui.login.LoginViewModel
import com.calnobex.resume.sub.ui.register.RegisterViewModel
import io.paperdb.Paper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.core.context.GlobalContext

class AccountTest : AppTest() {
    private inline fun <reified T : Any> vm(): T = GlobalContext.get().get()
    /**
     * Waits with waitUntil until the LiveData holds a value, then returns it.
     */
    private fun <T> LiveData<T>.await(): T { waitUntil { value != null }; return value!! }
    private fun has(key: String) = Paper.book().contains(key)
    /**
     * Signs a user up through UserApi directly, reading the sent code from the test server; the
     * password is pw1, the name u, and the token is returned, not stored.
     */
    private fun user(phone: String) = runBlocking {
        val api = vm<UserApi>()
        api.sendCode(phone)
        api.signUp(phone, "pw1", "u", server.codeFor(phone).toInt()).data.token
    }

    @Test
    fun login() {
        user("13000000001")
        val bad = vm<LoginViewModel>()
        bad.login("13000000001", "nope")
        assertEquals("账号或密码错误", bad.messageLiveData.await())
        // A failed login must leave no token behind.
        assertFalse(has("token"))
        val ok = vm<LoginViewModel>()
        ok.login("13000000001", "pw1")
        assertEquals("登录成功", ok.messageLiveData.await())
        ok.loginLiveData.await()
        // Success stores a 32-character token and the user's info.
        assertEquals(32, Paper.book().read<String>("token")!!.length)
        assertEquals("13000000001", Paper.book().read<UserInfo>("user_info")!!.phone)
    }

    @Test
    fun register() {
        val p = "13000000002"
        val send = vm<RegisterViewModel>()
        send.sendCode(p)
        assertEquals("验证码发送成功", send.messageLiveData.await())
        assertEquals(false, send.sendBtnLiveData.await())
        val code = server.codeFor(p)
        val bad = vm<RegisterViewModel>()
        // Picks a code sure to differ from the real one: 654321 when the real code is 123456,
        // otherwise 123456.
        bad.register(p, if (code == "123456") "654321" else "123456", "pw", "Amy")
        assertEquals("验证码错误", bad.messageLiveData.await())
        assertFalse(has("token") || has("user_info"))
        val ok = vm<RegisterViewModel>()
        ok.register(p, code, "pw", "Amy")
        assertEquals("注册成功", ok.messageLiveData.await())
        ok.registerLiveData.await()
        assertEquals("Amy", Paper.book().read<UserInfo>("user_info")!!.user_name)
        assertEquals(32, Paper.book().read<String>("token")!!.length)
    }

    @Test
    fun resetPassword() {
        val p = "13000000003"
        user(p)
        val f = vm<ForgetViewModel>()
        f.sendCode(p)
        assertEquals("验证码发送成功", f.messageLiveData.await())
        val r = vm<ForgetViewModel>()
        r.modifyPwd(p, "new", server.codeFor(p))
        assertEquals("密码修改成功", r.messageLiveData.await())
        r.resetLiveData.await()
        val l = vm<LoginViewModel>()
        l.login(p, "new")
        assertEquals("登录成功", l.messageLiveData.await())
    }

    @Test
    fun userInfoAndSignOut() {
        val main = vm<MainViewModel>()
        // getUserInfo returns a Job; joining it and idling lets any result be posted before
        // checking that, with no token, none was.
        runBlocking { main.getUserInfo().join() }
        idle()
        assertEquals(null, main.infoLiveData.value)
        val expired = vm<UserInfoViewModel>()
        expired.getUserInfo()
        assertEquals("登录已失效，请重新登录", expired.messageLiveData.await())
        assertFalse(has("user_info"))
        // Stores a fresh user's token in Paper the way a login would.
        Paper.book().write("token", user("13000000004"))
        // main's infoLiveData is still null from the first call, so await waits for this result.
        main.getUserInfo()
        assertEquals("13000000004", main.infoLiveData.await().phone)
        val info = vm<UserInfoViewModel>()
        info.getUserInfo()
        assertEquals("13000000004", info.userInfoLiveData.await().phone)
        assertEquals("u", Paper.book().read<UserInfo>("user_info")!!.user_name)
        info.signOut()
        assertEquals("退出登录", info.messageLiveData.await())
        info.signOutLiveData.await()
        assertFalse(has("token") || has("user_info"))
    }

    @Test
    fun appSwitches() {
        val m = vm<MainViewModel>()
        runBlocking { m.getAppInfo().join() }
        assertEquals(true, m.paySwitchLiveData.await())
        assertEquals(false, m.commentSwitchLiveData.await())
        assertEquals(true, m.paySwitch && !m.commentSwitch)
        // Stored switches are read with defaults opposite to the expected values, so a missing key
        // fails the check.
        assertEquals(true, Paper.book().read("pay_switch", false) && !Paper.book().read("comment_switch", true))
    }
}
