/*
 * A sealed load result. Only Fail can set code and exception, which default to -1 and null.
 */
package com.talnetor.vegetable.net.common

sealed class LoadState(val msg: String, val code :Int = -1, val exception: Throwable? = null) {
    class Succeed(msg: String = "") : LoadState(msg)
    class Fail(msg: String = "", code: Int = -1, exception: Throwable? = null) :LoadState(msg, code, exception)

    class Loading(msg: String = "") : LoadState(msg)
}
