/*
 * Pairs an integer code, default 0, with an optional message, default null.
 */
package com.talnetor.vegetable.network.model

data class MessageEvent (var code: Int = 0, var msg: String? = null)
