package com.talnetor.vegetable.network.model

/**
 * 登录请求数据模型，用于定义登录API的请求参数。
 */
data class LoginReq(
    val phone: String? = null,

    /**
     * 用户密码。
     */
    val password: String? = null,

    /**
     * 登录验证码。
     */
    val code: String? = null
)
