/*
 * Builds forgot-password screen intents, either from a page URL and title or from a title alone.
 */
package navigation

import android.content.Context
import android.content.Intent

interface ForgotPasswordIntentFactory {
    fun createForgotPasswordIntent(context: Context?, pageUrl: String?, pageTitle: String?): Intent
    fun createForgotPasswordIntentForTitle(context: Context?, pageTitle: String?): Intent
}
