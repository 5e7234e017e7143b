/*
 * Suspend Retrofit methods, served through HttpUtils.getService. Retrofit runs them itself, so
 * they do not block the caller's thread. A failed transfer or a non-2xx status throws from the
 * call, while a refusal by the server comes back as an answer whose success() is false.
 */
package com.ly.tool.net.common

import com.ly.tool.constants.FeatureEnum
import com.ly.tool.net.ApiResponse
import com.ly.tool.net.BaseDto
import com.ly.tool.net.DataResponse
import com.ly.tool.net.common.dto.ConfirmOrderDto
import com.ly.tool.net.common.dto.LoginDto
import com.ly.tool.net.common.dto.OrderStatusDto
import com.ly.tool.net.common.vo.ConfirmOrderVO
import com.ly.tool.net.common.vo.LoginData
import com.ly.tool.net.common.vo.OrderStatusVO
import com.ly.tool.net.common.vo.ProductVO
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Account and billing calls of the server. The user is the one whose token the request carries.
 */
interface ServiceApiKotlin {

    @POST("user/register")
    suspend fun register(@Body dto: LoginDto): ApiResponse

    @POST("user/login")
    suspend fun login(@Body dto: LoginDto): DataResponse<LoginData>

    @POST("user/deleteSelf")
    suspend fun deleteUserBySelf(@Body dto: LoginDto): ApiResponse

    @POST("user/features")
    suspend fun userFeatures(@Body dto: BaseDto): DataResponse<List<FeatureEnum>>

    /**
     * The map is sent as a JSON object of its string entries.
     */
    @POST("pay/products")
    suspend fun products(@Body body: Map<String, String>): DataResponse<List<ProductVO>>

    @POST("pay/confirmOrder")
    suspend fun confirmOrder(@Body dto: ConfirmOrderDto): DataResponse<ConfirmOrderVO>

    @POST("pay/orderStatus")
    suspend fun orderStatus(@Body dto: OrderStatusDto): DataResponse<OrderStatusVO>
}
