/*
 * Holds a bridge message's name and optional data; a missing map or key reads as the string
 * "null".
 */
package com.stepstone.capability.designkit.component.complex.webview.model

import androidx.annotation.Keep

@Keep
data class WebViewMessage(
    val eventName: String,
    val data: Map<String, Any>?
) {

    fun getParamAsString(param: String): String {
        return data?.get(param).toString()
    }
}
