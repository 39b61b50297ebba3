/*
 * Response wrapper for an Alipay preorder: status code, order data, message.
 */
package com.calnobex.resume.sub.eneity

data class AliOrderResult(val code: Int, val data: AliOrder, val msg: String)
