package factory

import android.content.Context
import android.content.Intent
import app.models.UserInfo

/** Intents that open the user's profile from the apply flow. */
interface ProfileScreenIntentFactory {

    /** The profile screen. */
    fun create(context: Context): Intent

    /** The screen where the user completes the basic profile data ([userInfo]) an application needs. */
    fun create(context: Context, userInfo: UserInfo): Intent
}
