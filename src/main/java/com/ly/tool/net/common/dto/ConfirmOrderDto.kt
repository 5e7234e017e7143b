package com.ly.tool.net.common.dto

import com.ly.tool.constants.PayTypeEnum

/**
 * Order of one product. payDesc tells which payment apps the device has.
 */
data class ConfirmOrderDto(
    val sku: String,
    val payType: PayTypeEnum,
    val couponNo: String,
    val payDesc: String,
    val price: String,
    val remark: String
)
