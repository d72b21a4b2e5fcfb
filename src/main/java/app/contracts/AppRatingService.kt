package app.contracts

import io.reactivex.Single

/** Decides when to ask the user to rate the app, and remembers that they did. */
interface AppRatingService {

    fun shouldShowPrompt(): Single<Boolean>

    fun onAppRatingSuccessful()
}
