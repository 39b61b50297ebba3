/*
 * Reads the "collection" list from Paper on viewModelScope and posts it to collects. If nothing is
 * stored, it posts an empty list instead.
 */
package com.calnobex.resume.ui.collect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calnobex.resume.entity.ItemData

import io.paperdb.Paper

import kotlinx.coroutines.launch

class CollectViewModel : ViewModel() {

    val collects = MutableLiveData<List<ItemData>>()

    fun obtainCollect() = viewModelScope.launch {
        val data = Paper.book().read<List<ItemData>>("collection", arrayListOf())
        collects.postValue(data)
    }

}
