/*
 * Builds an explicit intent for SCZenteToActivity, the salary planner's screen, from the caller's
 * context; it holds no state.
 */
package com.stepstone.installed.presentation

import android.content.Context
import android.content.Intent
import com.stepstone.feature.salaryplanner.presentation.view.SCZenteToActivity
import navigation.SalaryPlannerIntentFactory
import toothpick.InjectConstructor

@InjectConstructor
internal class SCSalaryPlannerIntentFactoryImpl : SalaryPlannerIntentFactory {
    override fun create(context: Context): Intent = Intent(context, SCZenteToActivity::class.java)
}
