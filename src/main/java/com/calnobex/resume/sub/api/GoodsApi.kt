package com.calnobex.resume.sub.api

import com.calnobex.resume.sub.constant.ALI_CHANNEL
import com.calnobex.resume.sub.constant.WEIXIN_CHANNEL
import com.calnobex.resume.sub.eneity.AliOrderResult
import com.calnobex.resume.sub.eneity.GoodsResult
import com.calnobex.resume.sub.eneity.WXOrderResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * @Function：商品信息Api
 */
interface GoodsApi {
    /**
     * 获取商品信息
     *
     */
    @GET("goods?channel=1")
    suspend fun getGoods(): GoodsResult

    /**
     * 生成微信支付订单
     *
     * @param token token
     * @param goods_id 商品id
     * @param channel 支付渠道
     * @return WXOrderResult
     */
    @FormUrlEncoded
    @POST("pay/preOrder")
    suspend fun getWeiXinOrder(
        @Header("token") token: String,
        @Field("goods_id") goods_id: Int,
        @Field("channel") channel: Int = WEIXIN_CHANNEL
    ): WXOrderResult

    /**
     * 生成支付宝支付订单
     *
     * @param token  token
     * @param goods_id 商品id
     * @param channel 支付渠道
     * @return AliOrderResult
     */
    @FormUrlEncoded
    @POST("pay/preOrder")
    suspend fun getAliOrder(
        @Header("token") token: String,
        @Field("goods_id") goods_id: Int,
        @Field("channel") channel: Int = ALI_CHANNEL
    ): AliOrderResult
}
