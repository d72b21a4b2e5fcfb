package navigation

import android.content.Context
import android.content.Intent

/** The intent that opens the job search form. */
interface SearchIntentFactory {
    fun create(context: Context): Intent
}
