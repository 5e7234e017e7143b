package com.ly.tool.ext

import androidx.lifecycle.viewModelScope
import com.ly.tool.base.BaseViewModel
import com.ly.tool.net.ApiResponse
import com.ly.tool.net.common.LoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs block on the main thread in the view model's scope; a throw from it goes to onError.
 */
fun BaseViewModel.launch(block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit): Job =
    viewModelScope.launch {
        try {
            block()
        } catch (e: Throwable) {
            onError(e)
        }
    }

/**
 * One server call with its loading state: Loading first, then Succeed and onSuccess with the
 * answer, or Fail with the server's message (or a network message when the call threw).
 */
fun <T : ApiResponse> BaseViewModel.request(call: suspend () -> T, onSuccess: (T) -> Unit): Job {
    loadStateLiveData.value = LoadState.Loading
    return launch({
        val response = call()
        if (response.success()) {
            loadStateLiveData.value = LoadState.Succeed
            onSuccess(response)
        } else {
            loadStateLiveData.value = LoadState.Fail(response.message ?: "请求失败，请重试")
        }
    }, {
        loadStateLiveData.value = LoadState.Fail("网络错误，请重试")
    })
}
