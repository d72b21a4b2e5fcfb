/*
 * Serializable pair of first and last name, with no checks on either part.
 */
package app.models

import java.io.Serializable

class NameParts(
        val firstName: String,
        val lastName: String
) : Serializable
