package com.ly.tool.net.common.vo

/**
 * A product for sale; checked marks the one picked on the pay screen (not sent by the server).
 */
data class ProductVO(val sku: String, val name: String, val price: String) {
    var checked: Boolean = false
}
