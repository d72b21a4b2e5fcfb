package com.stepstone.base.core.common.cryptography

import toothpick.InjectConstructor
import java.security.MessageDigest

/**
 * Turns a value into its SHA-256 digest in lower-case hex, e.g. to name files after ids that
 * shouldn't show on disk.
 */
@InjectConstructor
class SCCryptographicTransformer {

    fun transform(value: String): String =
        MessageDigest.getInstance("SHA-256")
            .digest(value.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
