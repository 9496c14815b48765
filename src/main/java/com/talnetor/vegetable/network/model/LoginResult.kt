/*
 * Holds the user data returned on login, including the token, as mutable properties.
 */
package com.talnetor.vegetable.network.model

import java.io.Serializable

/**
 * Every field but realName is nullable with a null default, and realName defaults to 0.
 */
data class LoginResult(
    var id: Long? = null,
    var phone: String? = null,
    var avatarUrl: String? = null,
    var token: String? = null,
    var sharingPath: String? = null,
    var gender: String? = null,
    var balance: Double? = null,
    var realName: Int = 0,
    var nickName: String? = null,

    var isPartner: String? = null,
    var inviter: String? = null,

):Serializable
