package navigation

import android.content.Context
import android.content.Intent

/** Intent that opens the basic profile (name) edit screen. */
interface ProfileUpdateIntentFactory {
    fun create(context: Context): Intent
}
