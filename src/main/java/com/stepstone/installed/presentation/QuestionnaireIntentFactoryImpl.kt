/*
 * Supplies the questionnaire intents. The questionnaire screen intent is built directly, while its
 * auto-complete step is delegated to the injected AutoCompleteIntentFactory.
 */
package com.stepstone.installed.presentation

import android.content.Context
import android.content.Intent
import com.stepstone.feature.profile.presentation.questionnaire.view.QuestionnaireActivity
import navigation.AutoCompleteIntentFactory
import navigation.QuestionnaireIntentFactory
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class QuestionnaireIntentFactoryImpl @Inject constructor(
    private val autoCompleteIntentFactory: AutoCompleteIntentFactory
) : QuestionnaireIntentFactory {
    override fun createQuestionnaireIntent(context: Context): Intent = Intent(context, QuestionnaireActivity::class.java)

    /**
     * Passes title, hint and value through unchanged, so the questionnaire uses the same profile
     * auto-complete screen and extras that the other factory builds.
     */
    override fun createQuestionnaireAutoCompleteIntent(
        context: Context,
        title: String,
        hint: String?,
        value: String
    ): Intent = autoCompleteIntentFactory.createProfileAutoCompleteIntent(context, title, hint, value)
}
