package com.ly.tool.net.common.bean

/**
 * Travels with the WeChat pay request (as JSON in extData) and comes back with its result.
 */
class WxPayExtraData(val orderNo: String, val productName: String, val price: String)
