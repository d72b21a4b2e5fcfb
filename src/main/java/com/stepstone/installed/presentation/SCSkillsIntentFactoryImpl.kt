/*
 * Builds an explicit intent for the skills screen, SCSkillsActivity, from the caller's context; it
 * holds no state.
 */
package com.stepstone.installed.presentation

import android.content.Context
import android.content.Intent
import com.stepstone.feature.skills.presentation.view.SCSkillsActivity
import navigation.SkillsIntentFactory
import toothpick.InjectConstructor

@InjectConstructor
internal class SCSkillsIntentFactoryImpl : SkillsIntentFactory {
    override fun create(context: Context): Intent = Intent(context, SCSkillsActivity::class.java)
}
