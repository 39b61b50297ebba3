package com.calnobex.resume.sub.eneity

/**
 * @Function：支付宝订单
 */
data class AliOrder(
    val order_string: String,
    val order_no: String,
    val goods_name: String,
    val goods_price: Double
)
