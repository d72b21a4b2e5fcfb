package navigation

import android.content.Context
import android.content.Intent

/** Intent that opens the settings screen. */
interface SettingsIntentFactory {
    fun create(context: Context): Intent
}
