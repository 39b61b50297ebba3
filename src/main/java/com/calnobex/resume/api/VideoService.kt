/*
 * Declares Retrofit endpoints, called from coroutines, that fetch a video list for a pid and a
 * video URL for a vid.
 */
package com.calnobex.resume.api

import com.calnobex.resume.entity.VideoData
import com.calnobex.resume.entity.VideoListData

import retrofit2.http.GET
import retrofit2.http.Query

interface VideoService {

    @GET("getVideos")
    suspend fun getVideoList(@Query("pid") pid: String): VideoListData

    @GET("getVideoUrl")
    suspend fun getVideoUrl(@Query("vid") vid: String): VideoData
}
