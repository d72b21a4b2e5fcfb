/*
 * Carries an optional id and redirect URL, both defaulting to null, and is Serializable.
 */
package app.jobapplication.model

import java.io.Serializable

data class SCJobApplicationSuccessfulModel(val id: String? = null,
                                           val redirectUrl: String? = null) : Serializable
