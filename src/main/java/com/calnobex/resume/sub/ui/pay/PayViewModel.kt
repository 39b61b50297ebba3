/*
 * Loads purchasable goods and runs VIP purchases, reporting outcomes to the view as text through
 * dialogLiveData. pay relies on the token and user_info that LoginViewModel stores with Paper, so
 * it must follow a login. For channel 2 it gets an Alipay order string with the token and runs the
 * SDK payment. On status 9000 it waits, re-fetches the user info and writes it back to the cache.
 */
package com.calnobex.resume.sub.ui.pay

import android.app.Activity
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alipay.sdk.app.PayTask
import com.calnobex.resume.base.BaseViewModel
import com.calnobex.resume.sub.api.GoodsApi
import com.calnobex.resume.sub.api.UserApi
import com.calnobex.resume.sub.eneity.AmountData
import com.calnobex.resume.sub.eneity.UserInfo
import io.paperdb.Paper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PayViewModel(private val goodsApi: GoodsApi,private val userApi:UserApi):BaseViewModel() {

    val dialogLiveData by lazy { MutableLiveData<String>() }
    val goodsLiveData by lazy { MutableLiveData<List<AmountData>>() }

    fun getGoods() = launch(handler){
        val result = goodsApi.getGoods()
        Log.v("calnobex",result.toString())
        goodsLiveData.postValue(result.data.list.map {
            // A missing badge falls back to a fixed recommendation label.
            AmountData(it.id,it.goods_badge ?: "强烈推荐",it.goods_name,it.renew_price,it.original_price)
        })
    }

    fun pay(channel:Int,goods_id:Int,activity: Activity) = launch(handler){

        val info: UserInfo = Paper.book().read("user_info")
        // Only vip_type 1 with status 1 stops here; other VIP states may still purchase.
        if(info.vip_info.vip_type == 1&&info.vip_info.status == 1){
            dialogLiveData.postValue("您已经是SVIP用户了")
            return@launch
        }

        if(channel == 1){
            weixinpay(goods_id,activity)
        }else if(channel == 2){
            alipay(goods_id,activity)
        }

    }

    private suspend fun alipay(goodsId:Int,activity: Activity){
        val token = Paper.book().read("token","")
        val result = goodsApi.getAliOrder(token,goodsId)
        val payResultMap: Map<String,String> = PayTask(activity).payV2(result.data.order_string,true)
        Log.v("calnobex-payResult",payResultMap.toString())
        when(payResultMap["resultStatus"] ){
            "9000"->{
                dialogLiveData.postValue("支付成功，VIP绑定中...")
                updateUserInfo(token)
            }
            "6001"->{

            }
        }
    }

    private suspend fun weixinpay(goodsId:Int,activity: Activity){
        Log.v("calnobex","weixinpay")
        dialogLiveData.postValue("暂不支持微信支付...")
    }

    private suspend fun updateUserInfo(token:String){
        // Fixed five-second pause between a successful payment and the user-info query.
        kotlinx.coroutines.delay(5000L)
        val vipResult =  userApi.getUserInfo(token)
        Log.v("calnobex-vipResult","code=${vipResult.code}")
        if(vipResult.code != 200){
            dialogLiveData.postValue("获取用户信息失败")
            return
        }else{
            // A success code with vip_type still 0 posts no message but still overwrites the
            // cached user info.
            if(vipResult.data.vip_info.vip_type != 0)
                dialogLiveData.postValue("绑定VIP成功！")
        }
        Paper.book().write("user_info",vipResult.data)
    }

}
