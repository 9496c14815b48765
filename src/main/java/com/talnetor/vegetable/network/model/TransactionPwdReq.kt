/*
 * Carries a code with old, new and confirmation passwords, all nullable, defaulting to null.
 */
package com.talnetor.vegetable.network.model

data class TransactionPwdReq(
    var code: String? = null,
    var newPassword: String? = null,
    var confirmPassword: String? = null,
    var oldPassword: String? = null,
)
