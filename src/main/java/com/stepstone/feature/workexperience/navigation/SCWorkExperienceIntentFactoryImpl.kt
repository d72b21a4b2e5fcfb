/*
 * Builds the explicit intent that starts WorkExperienceActivity. @InjectConstructor lets Toothpick
 * create it, so callers reach the screen through the WorkExperienceIntentFactory interface.
 */
package com.stepstone.feature.workexperience.navigation

import android.content.Context
import android.content.Intent
import com.stepstone.feature.workexperience.presentation.view.WorkExperienceActivity
import navigation.WorkExperienceIntentFactory
import toothpick.InjectConstructor

@InjectConstructor
class SCWorkExperienceIntentFactoryImpl : WorkExperienceIntentFactory {
    override fun create(context: Context): Intent = Intent(context, WorkExperienceActivity::class.java)
}
