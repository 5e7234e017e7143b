package com.melvovan.salklj

import com.ly.tool.constants.PayTypeEnum
import com.ly.tool.net.common.dto.ConfirmOrderDto
import com.ly.tool.util.CacheUtils
import com.ly.tool.viewmodel.PayViewModel

/**
 * Test code only: the user orders MAP_VR on the server stand-in, the order is marked paid there, and
 * a new login caches the bought feature.
 */
object Vip {
    fun buyMapVr(userName: String) {
        TestServer.login(userName, "abc123")
        val payViewModel = PayViewModel()
        payViewModel.confirmOrder(ConfirmOrderDto("MAP_VR_LIFETIME", PayTypeEnum.ALIPAY_APP, "", "", "68.00", ""))
        TestServer.waitUntil { payViewModel.confirmOrderLiveData.value != null }
        TestServer.markPaid(TestServer.lastOrderNo())
        CacheUtils.exitLogin()
        TestServer.login(userName, "abc123")
    }
}
