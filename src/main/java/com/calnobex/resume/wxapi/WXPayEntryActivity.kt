/*
 * Receives payment results from the WeChat Open SDK and reports them in dialogs. The SDK handles
 * the launching intent in onCreate and any later intent in onNewIntent, and calls back onResp. A
 * successful payment asks WXViewModel to refresh the user info. The message it then posts on
 * dialogLiveData replaces the current dialog and closes the activity.
 */
package com.calnobex.resume.wxapi

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.syvira.dancer.wxapi.WXViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI
    private lateinit var dialog: AlertDialog;
    private val viewModel by lazy { getViewModel<WXViewModel>() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api.handleIntent(intent, this)
        initialSub()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent keeps getIntent in step with the intent just handled.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {

    }

    override fun onResp(resp: BaseResp) {
        Log.v("calnobex-onReq", "onPayFinish, errCode = " + resp.errCode)
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Zero means success; any other code shows a message and finishes at once, so the view
            // model is never asked.
            if (resp.errCode == 0) {
                dialog = AlertDialog.Builder(this).setMessage("支付成功，VIP绑定中...").show()
                viewModel.updateUserInfo()
            } else {
                dialog = AlertDialog.Builder(this).setMessage("未完成支付..").show()
                finish()
            }

        } else {
            finish()
        }
    }

    private fun initialSub() {
        viewModel.dialogLiveData.observe(this, Observer {
            // dialog is lateinit, so this relies on onResp having set it before the view model
            // posts a message.
            dialog.hide()
            dialog = AlertDialog.Builder(this).setMessage(it).show()
            finish()
        })
    }
}
