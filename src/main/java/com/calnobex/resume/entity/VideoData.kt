/*
 * The response to a video URL request: a status code, a string payload and a message.
 */
package com.calnobex.resume.entity

data class VideoData(
    val code: Int,
    val data: String,
    val msg: String
)
