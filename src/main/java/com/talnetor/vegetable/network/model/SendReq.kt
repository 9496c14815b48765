/*
 * Request body for UserService.sendCode, carrying only the phone number, null by default.
 */
package com.talnetor.vegetable.network.model

data class SendReq(
    var phone: String? = null
)
