package navigation

import android.content.Context
import android.content.Intent

/** Intent that opens the profile's work experience screen. */
interface WorkExperienceIntentFactory {
    fun create(context: Context): Intent
}
