package com.ly.tool.net.common.vo

/**
 * A confirmed order: paymentData is Alipay's order string, or for WeChat the JSON of
 * WxPayAppOrderResult.
 */
data class ConfirmOrderVO(val orderNo: String, val paymentData: String)
