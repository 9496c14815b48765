/*
 * Groups phone, password and verification code for registration, and every field starts null.
 */
package com.talnetor.vegetable.network.model

data class RegisterBean(
    var phone: String? = null,
    var password: String? = null,
    var verificationCode: String? = null
)
