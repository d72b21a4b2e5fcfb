/*
 * A serializable bundle of search criteria, alert source and push and email flags, both flags
 * false unless set.
 */
package app.models

import com.stepstone.base.domain.model.AlertSource
import java.io.Serializable

data class FirstVisitJobAlertModel(
        val searchCriteriaModel: SearchCriteriaModel,
        val jobAgentSource: AlertSource,
        val pushAlertEnabled: Boolean = false,
        val emailAlertEnabled: Boolean = false
) : Serializable
