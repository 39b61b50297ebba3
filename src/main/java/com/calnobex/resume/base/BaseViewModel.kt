/*
 * Base view model that is itself a coroutine scope: launched work runs on the IO dispatcher under
 * a supervisor job, and uncaught failures reach the handler, which logs them and calls onJobError.
 */
package com.calnobex.resume.base

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.calnobex.resume.constant.CALNOBEX

import java.net.SocketTimeoutException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

open class BaseViewModel : ViewModel(), CoroutineScope {

    private val job by lazy { SupervisorJob() }

    /**
     * Timeouts map to a fixed message; any other throwable posts its message, which becomes the
     * text "null" when absent.
     */
    val handler = CoroutineExceptionHandler { _, throwable ->
        Log.e(CALNOBEX, "$throwable")
        when (throwable) {
            is SocketTimeoutException -> onJobError("网络超时")
            else -> onJobError(throwable.message.toString())
        }
    }

    val messageLiveData by lazy {
        MutableLiveData<String>()
    }

    val loadingLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * The SupervisorJob keeps one failed child from cancelling its siblings.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job + handler

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine still running in this scope.
        job.cancel()
    }

    open fun onJobError(msg: String) {
        // postValue is used because errors arrive on IO threads.
        messageLiveData.postValue(msg)
        loadingLiveData.postValue(false)
    }
}
