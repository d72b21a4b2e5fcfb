/*
 * Holds a criterion's description, type and value; toString prints all three, and a null prints as
 * null.
 */
package app.alerts.model

data class WhatCriteria(
    val description: String,
    val type: String?,
    val value: String?,
) {
    override fun toString(): String = "What(description=$description, type=$type, value=$value)"
}
