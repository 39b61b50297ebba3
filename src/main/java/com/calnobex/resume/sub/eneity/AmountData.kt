/*
 * Priced goods option with its original amount; selected is its only mutable field.
 */
package com.calnobex.resume.sub.eneity

data class AmountData(
    val goods_id: Int,
    val action: String,
    val desc: String,
    val amount: Double,
    val originAmount: Double,
    var selected: Boolean = false
)
