/*
 * Base view model whose LiveData reports the state of its requests.
 */
package com.ly.tool.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ly.tool.net.common.LoadState

open class BaseViewModel : ViewModel() {
    val loadStateLiveData = MutableLiveData<LoadState>()
}
