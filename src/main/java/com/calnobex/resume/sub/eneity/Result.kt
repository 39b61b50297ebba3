/*
 * A reply carrying only a status code and a message.
 */
package com.calnobex.resume.sub.eneity

data class Result(val code: Int, val msg: String)
