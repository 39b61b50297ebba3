/*
 * A reply whose data is one user's details.
 */
package com.calnobex.resume.sub.eneity

data class UserResult(val code: Int, val msg: String, val data: UserInfo)
