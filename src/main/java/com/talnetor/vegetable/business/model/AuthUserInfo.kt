/*
 * Holds a user's id, profile fields and access and refresh tokens. Every field is nullable.
 */
package com.talnetor.vegetable.business.model

data class AuthUserInfo(
    var userId: Long? = null,
    var nickname: String? = null,
    var avatarUrl: String? = null,
    var accessToken: String? = null,
    var refreshToken: String? = null
)
