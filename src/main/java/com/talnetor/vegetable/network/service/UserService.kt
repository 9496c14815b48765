/*
 * Declares the client's REST endpoints for Retrofit, which builds the implementation and turns
 * each method into an HTTP call. Every method returns an RxJava Single, so the Retrofit instance
 * needs an RxJava call adapter, and a request is sent only when the Single is subscribed. Request
 * objects go out as serialized JSON bodies through @Body, identifiers through @Path, and paging or
 * filters through @Query. Each path begins with a slash, so Retrofit resolves it against the host
 * root of the base URL and drops any path the base URL itself carries.
 */
package com.talnetor.vegetable.network.service

import com.talnetor.vegetable.activity.type.TypeVo
import com.talnetor.vegetable.business.model.EffectTypeVo
import com.talnetor.vegetable.business.model.FeedbackVo
import com.talnetor.vegetable.business.model.ProductItemVo
import com.talnetor.vegetable.business.model.PropertyEat
import com.talnetor.vegetable.business.model.UpdatePram
import com.talnetor.vegetable.network.model.LoginReq
import com.talnetor.vegetable.network.model.LoginResult
import com.talnetor.vegetable.network.model.Page
import com.talnetor.vegetable.network.model.PhoneCodeLogin
import com.talnetor.vegetable.network.model.RegisterBean
import com.talnetor.vegetable.network.model.ResetBean
import com.talnetor.vegetable.network.model.SendReq
import com.talnetor.vegetable.room.table.FruitType
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Covers login, registration, password and profile changes, produce lists, search and feedback;
 * the interface keeps no state, so any order of calls is accepted. Paged calls send page and size
 * as query parameters. getFruitType returns a plain list, while the other paged calls return
 * Page<TypeVo>. Callers may omit the nullable filters, such as propertyId, productMenuId and
 * categoryMenuId; Retrofit leaves null query values out of the URL, so onFruitList(1, 20) requests
 * page=1&size=20 only. Path values such as keyword are URL-encoded, so a slash in a search term
 * becomes %2F instead of adding a path segment.
 */
interface UserService {
    /**
     * 发送验证码
     */
    @POST("/api/v1/client/sms/smscode")
    fun sendCode(@Body sendReq: SendReq): Single<Any>

    /**
     * 使用手机号码密码的登录
     */
    @POST("/api/v1/client/user/login")
    fun loginByPhone(@Body loginReq: LoginReq): Single<LoginResult>

    /**
     * 使用验证码的登录
     */
    @POST("/api/v1/client/user/login/code")
    fun loginByCode(@Body phoneCodeLogin: PhoneCodeLogin): Single<LoginResult>

    /**
     * 根据手机号码获取用户信息
     */
    @GET("/api/v1/client/user/{phone}/find")
    fun phoneUserInfo(@Path("phone") phone: String): Single<LoginResult>

    /**
     * 修改登录密码
     */
    @PUT("/api/v1/client/user/reset/password")
    fun onReset(@Body bean: ResetBean): Single<String>

    /**
     * 用户注册
     */
    @POST("/api/v1/client/user/register")
    fun onRegister(@Body bean: RegisterBean): Single<LoginResult>

    /**
     * 获取性状列表
     */
    @GET("/api/v1/client/property/all")
    fun getPropertyEat(): Single<List<PropertyEat>>

    /**
     * 用户注销
     */
    @PUT("/api/v1/client/user/logout")
    fun logOut(): Single<Any>

    /**
     *  普通用户修改个人信息
     * @param userInfo 传递参数对象
     */
    @PATCH("/api/v1/client/user/update")
    fun updateUserInfo(@Body userInfo: UpdatePram): Single<Any>

    /**
     * 获取用户信息
     */
    @GET("/api/v1/client/user/find")
    fun getUserInfo(): Single<LoginResult>

    /**
     * 获得产品列表
     */
    @GET("/api/v1/client/productMenu/findAll")
    fun getFruitType(@Query("page") page: Int, @Query("size") size: Int): Single<List<FruitType>>

    /**
     * 获取可食用水果蔬菜列表，不需要分页
     */
    @GET("/api/v1/client/fruitsInfo/all")
    fun getFruitList(): Single<List<ProductItemVo>>

    /**
     * 获取蔬果食疗的分页列表
     */
    @GET("/api/v1/client/fruitsInfo/eat/page")
    fun getVegetableEat(@Query("page") page: Int, @Query("size") size: Int, @Query("propertyId") propertyId: String? = null): Single<Page<TypeVo>>

    /**
     * 功效分页列表
     */
    @GET("/api/v1/client/fruitsInfo/page")
    fun onFruitList(@Query("page") page: Int, @Query("size") size: Int, @Query("productMenuId") productMenuId: String? = null, @Query("categoryMenuId") categoryMenuId: String? = null): Single<Page<TypeVo>>

    /**
     * 蔬菜详情
     */
    @GET("/api/v1/client/fruitsInfo/find/{id}")
    fun onFruitDetails(@Path("id") id: Long): Single<TypeVo>

    /**
     * 获取功效分类列表
     */
    @GET("/api/v1/client/effectCategoryMenu/find/{type}/type")
    fun getEffectType(@Path("type") type: String): Single<List<EffectTypeVo>>

    /**
     * 搜索列表
     */
    @GET("/api/v1/client/fruitsInfo/search/{keyword}")
    fun onSearchFruitList(@Path("keyword") keyword: String): Single<List<TypeVo>>

    /**
     * 提交意见反馈
     */
    @POST("/api/v1/client/feedback/create")
    fun onFeedback(@Body feedback: FeedbackVo): Single<Any>

    /**
     * 水果排行分页
     */
    @GET("/api/v1/client/fruitsInfo/ranking")
    fun onFruitRankList(@Query("page") page: Int, @Query("size") size: Int): Single<Page<TypeVo>>

}
