/*
 * Request body naming the order whose payment status is asked for.
 */
package com.ly.tool.net.common.dto

data class OrderStatusDto(val orderNo: String)
