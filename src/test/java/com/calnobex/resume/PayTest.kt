/*
 * Tests the pay view model and the WeChat pay result activity against the local test server. login
 * registers a new phone number with the code the server issued, then stores the token and user
 * info in Paper, where the pay flow reads them. vipType asks the server for the account's current
 * VIP type. PayTask.onPay decides what the Alipay call returns here, and setting it to markPaid
 * marks the order paid on the server.
 */
package com.calnobex.resume

import com.alipay.sdk.app.PayTask
import com.calnobex.resume.sub.api.GoodsApi
import com.calnobex.resume.sub.api.UserApi
import com.calnobex.resume.sub.eneity.UserInfo
import com.calnobex.resume.sub.eneity.VipInfo
import com.calnobex.resume.sub.ui.pay.PayViewModel
import com.calnobex.resume.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import io.paperdb.Paper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import java.util.function.Function

class PayTest : AppTest() {
    private val api get() = GlobalContext.get().get<UserApi>()
    private fun pvm() = GlobalContext.get().get<PayViewModel>()
    private fun login(phone: String): String = runBlocking {
        api.sendCode(phone)
        // Each test uses its own phone number: the server lives for the whole run and refuses to
        // sign up a number twice.
        val d = api.signUp(phone, "pw", "u", server.codeFor(phone).toInt()).data
        Paper.book().write("token", d.token)
        Paper.book().write("user_info", d.userInfo)
        d.token
    }
    private fun vipType(token: String) = runBlocking { api.getUserInfo(token).data.vip_info.vip_type }
    private fun wx(code: Int) = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        .apply { onResp(PayResp().apply { errCode = code }) }

    @Test
    fun goods() {
        val vm = pvm()
        vm.getGoods()
        waitUntil { vm.goodsLiveData.value != null }
        val g = vm.goodsLiveData.value!!
        assertEquals(listOf("超值推荐", "限时特惠", "强烈推荐"), g.map { it.action })
        assertEquals(listOf(1, 2, 3), g.map { it.goods_id })
        assertEquals("终身SVIP会员 68.0 198.0", g[0].run { "$desc $amount $originAmount" })
    }

    @Test
    fun payRefusedOrUnpaid() {
        val act = startMain()
        val token = login("13100000001")
        PayTask.onPay = Function { server.markPaid(it); "9000" }
        // The stored user already has VIP type 1, so pay is expected to refuse with the
        // already-SVIP message.
        Paper.book().write("user_info", UserInfo("p", "u", VipInfo(1, 1)))
        var vm = pvm()
        vm.pay(2, 1, act)
        waitUntil { vm.dialogLiveData.value != null }
        assertEquals("您已经是SVIP用户了", vm.dialogLiveData.value)
        PayTask.onPay = null
        Paper.book().write("user_info", UserInfo("p", "u", VipInfo(1, 0)))
        vm = pvm()
        // With first argument 1, the view model answers that WeChat pay is not supported.
        vm.pay(1, 1, act)
        waitUntil { vm.dialogLiveData.value != null }
        assertEquals("暂不支持微信支付...", vm.dialogLiveData.value)
        vm = pvm()
        // onPay is null again, so the payment does not complete: no dialog is posted and the
        // server still reports VIP type 0.
        runBlocking { vm.pay(2, 1, act).join() }
        idle()
        assertEquals(null, vm.dialogLiveData.value)
        assertEquals(0, vipType(token))
    }

    @Test
    fun alipayBindsVip() {
        val act = startMain()
        login("13100000002")
        PayTask.onPay = Function { server.markPaid(it); "9000" }
        val vm = pvm()
        // pay returns its Job. Joining it below waits past the first message until the VIP binding
        // has finished.
        val job = vm.pay(2, 3, act)
        waitUntil { vm.dialogLiveData.value != null }
        assertEquals("支付成功，VIP绑定中...", vm.dialogLiveData.value)
        runBlocking { job.join() }
        idle()
        assertEquals("绑定VIP成功！", vm.dialogLiveData.value)
        assertEquals(1, Paper.book().read<UserInfo>("user_info")!!.vip_info.vip_type)
    }

    @Test
    fun wechatResult() {
        val token = login("13100000003")
        // Creates an Alipay order for goods 2 and marks it paid on the server, so the account is
        // paid when wx(0) binds VIP.
        runBlocking { server.markPaid(GlobalContext.get().get<GoodsApi>().getAliOrder(token, 2).data.order_string) }
        val ok = wx(0)
        assertEquals("支付成功，VIP绑定中...", dialogMessage())
        waitUntil(15) { ok.isFinishing }
        assertEquals("绑定VIP成功！", dialogMessage())
        wx(-2).also { assertTrue(it.isFinishing) }
        assertEquals("未完成支付..", dialogMessage())
    }
}
