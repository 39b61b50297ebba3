/*
 * One app function setting as a key/value pair, with ids and status.
 */
package com.calnobex.resume.sub.eneity

data class AppInfo(
    val app_func_key: String,
    val app_func_val: String,
    val app_id: Int,
    val id: Int,
    val status: Int
)
