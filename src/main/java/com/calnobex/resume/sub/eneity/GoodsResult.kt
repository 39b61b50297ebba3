package com.calnobex.resume.sub.eneity

/**
 * The reply nests the goods list inside GoodsList.
 */
data class GoodsResult(val code: Int, val msg: String, val data: GoodsList)

data class GoodsList(val list: List<Goods>)

/**
 * goods_badge may be absent from the reply.
 */
data class Goods(
    val id: Int,
    val goods_badge: String?,
    val goods_name: String,
    val renew_price: Double,
    val original_price: Double
)
