/*
 * Serializable holder of optional contact fields, each defaulting to null; photoUrl is readable
 * only inside the class.
 */
package app.models

import java.io.Serializable

class ContactDetails(
    val firstName: String? = null,
    val lastName: String? = null,
    val jobTitle: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    private val photoUrl: String? = null
) : Serializable
