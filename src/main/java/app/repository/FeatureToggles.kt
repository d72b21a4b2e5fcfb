/*
 * Declares three parameterless Boolean checks that answer synchronously.
 */
package app.repository

interface FeatureToggles {

    fun isActive(): Boolean

    fun isOptedIn(): Boolean

    fun isRolledOut(): Boolean
}
