/*
 * Loads a video list and a video's detail from VideoService and keeps the user's collection and
 * history in Paper storage. Each method launches a coroutine with BaseViewModel's handler; a reply
 * with SUCCESS_CODE goes to videosList or video, and any other posts its msg to messageLiveData.
 */
package com.calnobex.resume.ui.video

import androidx.lifecycle.MutableLiveData
import com.calnobex.resume.api.VideoService
import com.calnobex.resume.base.BaseViewModel
import com.calnobex.resume.constant.COLLECTION
import com.calnobex.resume.constant.HISTORY
import com.calnobex.resume.constant.SUCCESS_CODE
import com.calnobex.resume.constant.allResItems
import com.calnobex.resume.entity.ItemData
import com.calnobex.resume.entity.VideoData
import com.calnobex.resume.entity.VideoListData
import io.paperdb.Paper
import kotlinx.coroutines.launch

class VideoViewModel(private val videoApi: VideoService) : BaseViewModel() {

    val videosList = MutableLiveData<List<VideoListData.VideoDetail>>()

    val video = MutableLiveData<VideoData>()

    /**
     * postValue works from whichever thread the coroutine runs on.
     */
    fun obtainVideoList(pid: String) = launch(handler) {
        val result = videoApi.getVideoList(pid)
        if (result.code == SUCCESS_CODE) videosList.postValue(result.data)
        else messageLiveData.postValue(result.msg)
    }

    fun obtainVideoDetail(vid: String) = launch(handler) {
        val result = videoApi.getVideoUrl(vid)
        if (result.code == SUCCESS_CODE) video.postValue(result)
        else messageLiveData.postValue(result.msg)
    }

    /**
     * Adds the allResItems entry with this pid to the stored collection once, or removes it.
     */
    fun collection(isCollect: Boolean, pid: String) = launch(handler) {
        // A missing key reads as null, which orEmpty turns into an empty list.
        val list = Paper.book().read<List<ItemData>>(COLLECTION).orEmpty().toMutableList()
        // Removing drops every entry with the pid; adding skips a pid already present or unknown
        // to allResItems, and the list is written back either way.
        if (!isCollect) list.removeAll { it.pid == pid }
        else if (list.none { it.pid == pid }) {
            allResItems.find { it.pid == pid }?.let { list.add(it) }
        }
        Paper.book().write(COLLECTION, list)
    }

    /**
     * Puts the allResItems entry with this pid at the front of the stored history, once.
     */
    fun history(pid: String) = launch(handler) {
        val item = allResItems.find { it.pid == pid } ?: return@launch
        // Example: history [B, A] and pid A gives [A, B], with no duplicate.
        val list = Paper.book().read<List<ItemData>>(HISTORY).orEmpty().filter { it.pid != pid }
        Paper.book().write(HISTORY, listOf(item) + list)
    }
}
