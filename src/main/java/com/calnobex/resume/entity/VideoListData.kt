package com.calnobex.resume.entity

/**
 * The video server's list reply; code is compared with SUCCESS_CODE.
 */
data class VideoListData(val code: Int, val msg: String, val data: List<VideoDetail>) {
    /**
     * One entry of data. On SUCCESS_CODE the whole list is posted to videosList as is.
     */
    data class VideoDetail(val title: String, val desc: String, val vid: String)
}
