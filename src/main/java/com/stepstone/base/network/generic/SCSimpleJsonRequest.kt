package com.stepstone.base.network.generic

import com.stepstone.base.util.UriBuilder
import components.AnyRequestComponents

/**
 * A JSON call that names only its path, method, answer type and whether it needs the signed-in
 * user; a body or query parameters are added by overriding createBody or addQueryParameters.
 */
abstract class SCSimpleJsonRequest<R>(
    path: String,
    requestMethod: BaseRequest.RequestMethod,
    requestComponentsHolder: AnyRequestComponents,
    private val responseClass: Class<R>,
    private val authenticated: Boolean = true
) : SCResponseJsonRequest<R>(path, requestMethod, requestComponentsHolder) {

    override fun addQueryParameters(uriBuilder: UriBuilder) {}

    override fun responseClass(): Class<R> = responseClass

    override fun requiresAuth(): Boolean = authenticated
}

/**
 * A GraphQL query or mutation: the query text is the body.
 */
abstract class SCGraphQlRequest<R>(
    requestComponentsHolder: AnyRequestComponents,
    private val responseClass: Class<R>
) : GraphQlRequest<R>(BaseRequest.RequestMethod.POST, requestComponentsHolder) {

    abstract fun query(): String

    override fun addQueryParameters(uriBuilder: UriBuilder) {}

    override fun createBody(): RequestBody = JsonRequestBody.of(mapOf("query" to query()))

    override fun responseClass(): Class<R> = responseClass

    override fun requiresAuth(): Boolean = true

    /** A GraphQL string literal of the value. */
    protected fun quoted(value: String?): String =
        "\"" + (value ?: "").replace("\\", "\\\\").replace("\"", "\\\"") + "\""
}
