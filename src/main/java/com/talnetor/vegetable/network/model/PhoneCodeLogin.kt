/*
 * Carries a phone number and a verification code for code login, and both are nullable.
 */
package com.talnetor.vegetable.network.model

data class PhoneCodeLogin(
    var code: String? = null,
    var phone: String? = null
)
