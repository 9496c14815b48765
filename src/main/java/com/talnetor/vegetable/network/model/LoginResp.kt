package com.talnetor.vegetable.network.model

/**
 * 登录响应数据类，用于封装登录成功后的用户信息和令牌。
 */
data class LoginResp(
    val id: Long? = null,
    /**
     * 用户手机号码。
     */
    val phone: String? = null,

    /**
     * 用户头像地址
     */
    val avatarUrl: String? = null,

    /**
     * 分享路径。
     */
    val sharePath: String? = null,

    /**
     * 用户身份令牌。
     */
    val token: String? = null
)
