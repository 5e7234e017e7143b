package com.ly.tool.net.common.bean

/**
 * The WeChat pay request parameters, as sent in ConfirmOrderVO.paymentData.
 */
class WxPayAppOrderResult(
    val appId: String?,
    val partnerId: String?,
    val prepayId: String?,
    val packageValue: String?,
    val nonceStr: String?,
    val timeStamp: String?,
    val sign: String?
)
