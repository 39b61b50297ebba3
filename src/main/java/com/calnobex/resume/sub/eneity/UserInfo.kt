/*
 * A user's phone, name and VIP details as the server sends them.
 */
package com.calnobex.resume.sub.eneity

data class UserInfo(val phone: String, val user_name: String, val vip_info: VipInfo)

data class VipInfo(val vip_type: Int, val status: Int)
