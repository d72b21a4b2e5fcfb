/*
 * Builds intents for the auto-complete pickers: a typed one with a hint and a free-text option, a
 * simple one from a suggestion model, and a profile one.
 */
package navigation

import android.content.Context
import android.content.Intent
import app.models.AutoSuggestModel
import com.stepstone.base.domain.model.SCAutoCompleteType

interface AutoCompleteIntentFactory {
    fun createAutoCompleteIntent(context: Context, componentType: SCAutoCompleteType, autoSuggestModel: AutoSuggestModel, autoSuggestHintResourceId: Int, freeTextInputEnabled: Boolean): Intent
    fun createSimpleAutoCompleteIntent(context: Context, autoSuggestModel: AutoSuggestModel): Intent
    fun createProfileAutoCompleteIntent(context: Context, title: String, hint: String?, value: String): Intent
}
