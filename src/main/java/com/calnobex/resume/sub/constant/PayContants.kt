/*
 * Shared constants: payment channel codes sent with preorder requests, switch keys and app
 * identifiers.
 */
package com.calnobex.resume.sub.constant

//支付渠道
const val WEIXIN_CHANNEL = 1
const val ALI_CHANNEL = 2

//功能开关key
const val COMMENT_SWITCH = "comment_switch"
const val PAY_SWITCH = "pay_switch"

//应用唯一标识
const val APP_ID = "com.calnobex.excel"
const val WEIXIN_APPID = "YOUR_WEIXIN_APPID"
