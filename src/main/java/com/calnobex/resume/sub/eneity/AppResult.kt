/*
 * Response of the app-info request: a list of settings, an error code and a message.
 */
package com.calnobex.resume.sub.eneity

data class AppResult(val data: List<AppInfo>, val err: Int, val msg: String)
