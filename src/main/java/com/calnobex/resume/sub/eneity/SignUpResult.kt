/*
 * A sign-up reply whose data holds a token and the user's details.
 */
package com.calnobex.resume.sub.eneity

data class SignUpResult(val code: Int, val msg: String, val data: SignUpData)

data class SignUpData(val token: String, val userInfo: UserInfo)
