/*
 * Server's answer pairing an order number with its payment status.
 */
package com.ly.tool.net.common.vo

import com.ly.tool.constants.PayStatusEnum

data class OrderStatusVO(val orderNo: String, val payStatus: PayStatusEnum)
