/*
 * Builds two language-screen intents; the build variant also takes excluded entries, an optional
 * language model and a flow type.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.stepstone.base.domain.model.SCLanguageItemModel

interface LanguagesIntentFactory {
    fun createBuildLanguagesIntent(context: Context, excluded: List<String>?, model: SCLanguageItemModel?, flowType: String?): Intent
    fun createProfileLanguagesIntent(context: Context): Intent
}
