package app.repository

import io.reactivex.Completable as b_2

interface LogoutUseCase {

    /**
     * forceLogOut has no default, so every caller must choose it explicitly.
     */
    fun logout(forceLogOut: Boolean): b_2
}
