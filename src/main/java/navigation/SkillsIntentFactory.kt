package navigation

import android.content.Context
import android.content.Intent

/** Intent that opens the profile's skills screen. */
interface SkillsIntentFactory {
    fun create(context: Context): Intent
}
