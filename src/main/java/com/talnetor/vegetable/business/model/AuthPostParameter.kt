/*
 * Holds a phone number and password for an auth request; both default to null.
 */
package com.talnetor.vegetable.business.model

data class AuthPostParameter(
    var password: String? = null,
    var phone: String? = null,
)
