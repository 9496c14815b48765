/*
 * Password-reset payload of phone, verification code, new password and confirmation; every field
 * is nullable and defaults to null.
 */
package com.talnetor.vegetable.network.model

data class ResetPwdReq(
    /**
     * 确认密码
     */
    var confirmPassword: String? = null,

    /**
     * 新密码
     */
    var newPassword: String? = null,

    /**
     * 手机号码
     */
    var phone: String? = null,

    /**
     * 验证码
     */
    var verificationCode: String? = null
)
