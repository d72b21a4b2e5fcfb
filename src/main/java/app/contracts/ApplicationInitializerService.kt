package app.contracts

import io.reactivex.Completable

/** Brings the app's stored configuration up to date before the first screen uses it. */
interface ApplicationInitializerService {

    fun initialize(params: InitializationParams = InitializationParams()): Completable
}
