/*
 * Holds phone, new password, confirmed password and verification code, all nullable and null by
 * default.
 */
package com.talnetor.vegetable.network.model

data class ResetBean(
    var phone: String? = null,
    var newPassword: String? = null,
    var confirmPassword: String? = null,
    var verificationCode: String? = null
)
