/*
 * Same fields as RegisterBean plus pid and command, all nullable strings defaulting to null.
 */
package com.talnetor.vegetable.network.model

data class RegisterReq(
    var phone: String? = null,
    var password: String? = null,
    var pid: String? = null,
    var command: String? = null,
    var verificationCode: String? = null
)
