package com.ly.tool.net.common.bean

/**
 * Alipay's answer to PayTask.payV2: resultStatus (9000 paid, 6001 cancelled, ...), result, memo.
 */
class PayResult(rawResult: Map<String, String>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")
}
