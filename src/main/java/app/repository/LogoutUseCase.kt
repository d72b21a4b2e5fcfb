/*
 * Declares one logout call that takes a Boolean flag and signals completion as a Completable.
 */
package app.repository

import io.reactivex.Completable

interface LogoutUseCase {

    fun logout(forceLogOut: Boolean): Completable
}
