/*
 * Builds questionnaire intents: the questionnaire itself, or an autocomplete screen given a title,
 * optional hint and value.
 */
package navigation

import android.content.Context
import android.content.Intent

interface QuestionnaireIntentFactory {
    fun createQuestionnaireIntent(context: Context): Intent
    fun createQuestionnaireAutoCompleteIntent(context: Context, title: String, hint: String?, value: String): Intent
}
