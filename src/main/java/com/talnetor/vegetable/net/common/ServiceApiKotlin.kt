/*
 * A Retrofit service interface that declares the backend calls as suspend functions. Callers must
 * invoke them from a coroutine, and Retrofit generates the implementation. Every endpoint is a
 * POST whose DTO is serialized as the request body. Calls with no payload return ApiResponse, and
 * the others return DataResponse wrapping the typed result, for example a list of products or a
 * map of config strings. configs and userFeatures send only a plain BaseDto. Because each path
 * begins with "/", Retrofit resolves it against the host of the base URL and drops any path the
 * base URL has. With a body return type, a non-2xx response is thrown as HttpException, which
 * RequestFailTip maps to its request-error message.
 */
package com.talnetor.vegetable.net.common

import com.talnetor.vegetable.net.ApiResponse
import com.talnetor.vegetable.net.BaseDto
import com.talnetor.vegetable.net.DataResponse
import com.talnetor.vegetable.net.common.dto.AddFeedbackDto
import com.talnetor.vegetable.net.common.dto.ConfirmOrderDto
import com.talnetor.vegetable.net.common.dto.DeleteUserBySelfDto
import com.talnetor.vegetable.net.common.dto.OrderStatusDto
import com.talnetor.vegetable.net.common.dto.ProductListDto
import com.talnetor.vegetable.net.common.dto.RegisterUserDto
import com.talnetor.vegetable.net.common.vo.ConfirmOrderVO
import com.talnetor.vegetable.net.common.vo.LoginVO
import com.talnetor.vegetable.net.common.vo.OrderVO
import com.talnetor.vegetable.net.common.vo.ProductVO
import com.talnetor.vegetable.net.common.vo.UserFeatureVO
import retrofit2.http.Body
import retrofit2.http.POST

interface ServiceApiKotlin {
    /**
     * 登录
     */
    @POST("/xly/webcloud/user/login")
    suspend fun login(@Body dto: RegisterUserDto): DataResponse<LoginVO>

    /**
     * 注册
     */
    @POST("/xly/webcloud/user/register")
    suspend fun register(@Body dto: RegisterUserDto): ApiResponse

    /**
     * 注册直接登录
     */
    @POST("/xly/webcloud/user/register_login")
    suspend fun registerLogin(@Body dto: RegisterUserDto): DataResponse<LoginVO>

    /**
     * 注销
     */
    @POST("/xly/webcloud/user/delete_user_by_self")
    suspend fun deleteUserBySelf(@Body dto: DeleteUserBySelfDto): ApiResponse

    /**
     * 商品列表
     */
    @POST("/xly/webcloud/product/list")
    suspend fun productList(@Body dto: ProductListDto): DataResponse<List<ProductVO>>

    /**
     * 确认下单
     */
    @POST("/xly/webcloud/order/confirm_order")
    suspend fun confirmOrder(@Body dto: ConfirmOrderDto): DataResponse<ConfirmOrderVO>

    /**
     * 订单状态
     */
    @POST("/xly/webcloud/order/order_status")
    suspend fun orderStatus(@Body dto: OrderStatusDto): DataResponse<OrderVO>

    /**
     * 配置信息
     */
    @POST("/xly/webcloud/config/configs")
    suspend fun configs(@Body dto: BaseDto): DataResponse<Map<String, String>>

    /**
     * 用户权益信息
     */
    @POST("/xly/webcloud/user/user_features")
    suspend fun userFeatures(@Body dto: BaseDto): DataResponse<List<UserFeatureVO>>

    /**
     * 添加反馈
     */
    @POST("/xly/webcloud/feedback/addfeedback")
    suspend fun addFeedback(@Body dto: AddFeedbackDto): ApiResponse
}
