/*
 * Holds a video-list LiveData and fetches the list through VideoService in a coroutine started
 * with the base class's handler, logging the response; the returned Job lets callers cancel or
 * await the fetch.
 */
package com.calnobex.resume.ui.home

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calnobex.resume.api.VideoService
import com.calnobex.resume.base.BaseViewModel
import com.calnobex.resume.entity.VideoListData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel(private val videoApi: VideoService) : BaseViewModel() {
    val videoListLiveData: LiveData<VideoListData> by lazy {
        MutableLiveData<VideoListData>()
    }

    fun getVideoList(): Job = launch(handler) {
        videoApi.getVideoList("iqy_a_19rrhujj29").apply {
            Log.v("xjl", this.toString())
        }
    }
}
