package com.stepstone.base.network.error

import com.android.volley.VolleyError

/** A server call that failed. */
open class RequestError(message: String?, cause: Throwable? = null) : Exception(message, cause)

/** A server call that failed as Volley reports it: no connection, a timeout, an error answer, an unreadable one. */
class SCRequestResponseError(val volleyError: VolleyError) : RequestError(volleyError.message ?: volleyError.javaClass.simpleName, volleyError)

/** A server call that failed without saying why. */
class UnknownRequestError : RequestError("Request failed for an unknown reason")
