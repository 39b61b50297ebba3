/*
 * A reply that carries only a status code and its message.
 */
package com.calnobex.resume.sub.eneity

data class DetectionResult(val code: Int, val msg: String)
