/*
 * Maps the AutoCompleteIntentFactory contract onto the builders of two activities. The full and
 * simple variants both open SCAutoCompleteActivity, and the simple one passes only the model. The
 * profile variant opens SCProfileAutoCompleteActivity with a title, an optional hint and the
 * current value. Each method passes its arguments straight through, so those builders set the
 * extras and any defaults.
 */
package com.stepstone.installed.presentation

import android.content.Context
import android.content.Intent
import com.stepstone.base.core.autocomplete.presentation.view.SCAutoCompleteActivity
import com.stepstone.base.core.autocomplete.presentation.view.SCProfileAutoCompleteActivity
import com.stepstone.base.domain.model.SCAutoCompleteType
import navigation.AutoCompleteIntentFactory
import app.models.AutoSuggestModel
import toothpick.InjectConstructor

@InjectConstructor
internal class SCAutoCompleteIntentFactoryImpl : AutoCompleteIntentFactory {

    override fun createAutoCompleteIntent(
        context: Context,
        componentType: SCAutoCompleteType,
        autoSuggestModel: AutoSuggestModel,
        autoSuggestHintResourceId: Int,
        freeTextInputEnabled: Boolean
    ): Intent {
        return SCAutoCompleteActivity.IntentBuilder.createIntent(
            context,
            componentType,
            autoSuggestModel,
            autoSuggestHintResourceId,
            freeTextInputEnabled
        )
    }

    override fun createSimpleAutoCompleteIntent(
        context: Context,
        autoSuggestModel: AutoSuggestModel
    ): Intent {
        return SCAutoCompleteActivity.IntentBuilder.createSimpleIntent(context, autoSuggestModel)
    }

    /**
     * QuestionnaireIntentFactoryImpl delegates its auto-complete step to this method.
     */
    override fun createProfileAutoCompleteIntent(
        context: Context,
        title: String,
        hint: String?,
        value: String
    ): Intent {
        return SCProfileAutoCompleteActivity.IntentBuilder.createIntent(context, title, hint, value)
    }
}
