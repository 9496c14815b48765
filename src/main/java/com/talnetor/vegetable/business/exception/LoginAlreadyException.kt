/*
 * Marks a distinct failure as its own subtype of BizException so callers can catch it apart. Each
 * constructor passes its arguments straight to the matching super constructor.
 */
package com.talnetor.vegetable.business.exception

class LoginAlreadyException : BizException {

    constructor() : super()

    constructor(message: String?) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(cause: Throwable?) : super(cause)

    constructor(
        message: String?,
        cause: Throwable?,
        enableSuppression: Boolean,
        writableStackTrace: Boolean
    ) : super(message, cause, enableSuppression, writableStackTrace)

}
