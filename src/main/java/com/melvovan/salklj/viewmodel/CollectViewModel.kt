/*
 * getAllCollect passes launch two blocks: one sets collectResult to 1, and the other posts a Fail
 * LoadState to loadStateLiveData.
 */
package com.melvovan.salklj.viewmodel

import androidx.lifecycle.MutableLiveData

import com.ly.tool.base.BaseViewModel
import com.ly.tool.ext.launch
import com.ly.tool.net.common.LoadState

class CollectViewModel : BaseViewModel() {
     var collectResult = MutableLiveData<Int>()
    fun getAllCollect()  {
        launch({
            collectResult.value = 1
        }, {
            loadStateLiveData.value = LoadState.Fail("获取生词本失败，请重试")
        })

    }


}
