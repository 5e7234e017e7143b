/*
 * Handles purchases. It loads the products for a feature, confirms an order with the server, and
 * hands Alipay orders to PayTask, posting each step to its own LiveData. confirmOrder and
 * wxConfirmOrder call the same endpoint. They differ only in which LiveData receives the
 * ConfirmOrderVO, which tells the observer whether paymentData is an Alipay order string or WeChat
 * JSON.
 */
package com.ly.tool.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.alipay.sdk.app.PayTask
import com.ly.tool.base.BaseViewModel
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.ext.request
import com.ly.tool.net.ApiResponse
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.ConfirmOrderDto
import com.ly.tool.net.common.vo.ConfirmOrderVO
import com.ly.tool.net.common.vo.ProductVO

class PayViewModel : BaseViewModel() {

    /**
     * Filled with the server's list for the feature last passed to loadProducts.
     */
    val productListLiveData = MutableLiveData<List<ProductVO>>()
    val confirmOrderLiveData = MutableLiveData<ConfirmOrderVO>()
    val wxConfirmOrderLiveData = MutableLiveData<ConfirmOrderVO>()

    /**
     * Alipay's answer (resultStatus, result, memo), read through PayResult.
     */
    val alipayResultLiveData = MutableLiveData<Map<String, String>>()

    /**
     * Posted by the pay screen once the order left PENDING.
     */
    val orderStatusLiveData = MutableLiveData<ApiResponse>()

    private val api get() = HttpUtils.getService(ServiceApiKotlin::class.java)

    fun loadProducts(feature: FeatureEnum) {
        // Sends the enum's name as a query value, for example "feature" to "MAP_VR".
        request({ api.products(mapOf("feature" to feature.name)) }) {
            productListLiveData.value = it.data
        }
    }

    fun confirmOrder(dto: ConfirmOrderDto) {
        request({ api.confirmOrder(dto) }) {
            confirmOrderLiveData.value = it.data
        }
    }

    fun wxConfirmOrder(dto: ConfirmOrderDto) {
        request({ api.confirmOrder(dto) }) {
            wxConfirmOrderLiveData.value = it.data
        }
    }

    /**
     * Hands the order to Alipay and waits for its answer: call it off the main thread.
     */
    fun payOrderCoroutine(activity: Activity, confirmOrderVO: ConfirmOrderVO) {
        val result = PayTask(activity).payV2(confirmOrderVO.paymentData, true)
        // postValue is needed because this runs off the main thread, where setting value directly
        // would throw.
        alipayResultLiveData.postValue(result)
    }
}
