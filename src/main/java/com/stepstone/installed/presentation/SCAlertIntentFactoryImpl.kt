/*
 * Builds intents for the create-alert and edit-alert screens, using the application context held
 * by the class. createAlertIntent is the single path for creation. createAlertIntentFromSource
 * reuses it with no criteria, so intents from both methods carry the "jobAgentSource" extra.
 */
package com.stepstone.installed.presentation

import android.app.Application
import android.content.Intent
import com.stepstone.base.db.SearchType
import com.stepstone.base.db.addCriteriaToIntent
import com.stepstone.feature.alerts.screen.create.CreateAlertActivity
import com.stepstone.feature.alerts.screen.edit.EditAlertActivity
import navigation.AlertIntentFactory
import toothpick.InjectConstructor
import app.analytics.CallToActionSource

@InjectConstructor
internal class SCAlertIntentFactoryImpl(
    private val context: Application
) : AlertIntentFactory {

    override fun createAlertIntent(
        criteriaType: SearchType?,
        criteriaId: Any?,
        jobAgentSource: CallToActionSource
    ): Intent {
        return createCreateActivityIntent().also {
            // With a null criteriaType, neither the criteria nor "searchType" is added. That is
            // how createAlertIntentFromSource gets an intent holding only the source. When a type
            // is given, criteriaId is handed to addCriteriaToIntent as it is, even if it is null.
            criteriaType?.addCriteriaToIntent(it, criteriaId)
            if (criteriaType != null) {
                it.putExtra("searchType", criteriaType)
            }
            it.putExtra("jobAgentSource", jobAgentSource)
        }
    }

    override fun createEditAlertIntent(alertId: String): Intent {
        return createEditActivityIntent().also {
            it.putExtra("alertId", alertId)
        }
    }

    private fun createCreateActivityIntent(): Intent {
        return Intent(context, CreateAlertActivity::class.java)
    }

    private fun createEditActivityIntent(): Intent {
        return Intent(context, EditAlertActivity::class.java)
    }

    override fun createAlertIntentFromSource(jobAgentSource: CallToActionSource): Intent {
        return createAlertIntent(null, null, jobAgentSource)
    }
}
