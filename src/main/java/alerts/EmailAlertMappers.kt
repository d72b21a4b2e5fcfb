/*
 * Converts alert domain models into the alert types used elsewhere, and converts account and
 * details network responses into EmailAlertCreateResponse. The two response mappers derive their
 * created and confirmed flags from event name lists through the two private helpers at the end. In
 * those mappers, missing strings become empty and missing event lists become false.
 */
package alerts

import app.models.AutoSuggestModel
import app.models.SearchCriteriaModel
import app.network.response.AccountResponse
import app.network.response.DetailsResponse
import com.stepstone.base.api.ActiveAlert
import com.stepstone.base.api.InactiveAlert
import com.stepstone.base.api.isCandidateEventAccountCreated
import com.stepstone.feature.alerts.domain.model.ActiveEmailAlertModel
import com.stepstone.feature.alerts.domain.model.InactiveEmailAlertModel

fun ActiveEmailAlertModel.toActiveAlert(): ActiveAlert {
    return ActiveAlert(
            id = id,
            filtersMatchingAll = filtersMatchingAll,
            jobAgentId = jobAgentId.value
    )
}

/**
 * The keyword comes from the model itself, while the suggestion value and type come from
 * autoSuggestion. These are combined into one AutoSuggestModel before being wrapped in the search
 * criteria.
 */
fun InactiveEmailAlertModel.toInactiveAlert(): InactiveAlert {
    val autoSuggest = AutoSuggestModel(
            keyword = keyword,
            value = autoSuggestion.value,
            type = autoSuggestion.type
    )

    return InactiveAlert(
            SearchCriteriaModel(
                    keywordAutoSuggest = autoSuggest,
                    sectorCriteria = sectors,
                    locationCriteria = locations,
                    distanceRadius = distance,
                    isFlexi = isFlexi
            ),
            null,
            false,
            null,
            id,
            filtersMatching.value,
            false
    )
}

/**
 * Both creationId and confirmationId take the same jobAgentId string, and
 * isCandidateEventAccountCreated keeps its default of false.
 */
fun AccountResponse.toCreateResponse(): EmailAlertCreateResponse {
    return data.let {
        EmailAlertCreateResponse(
                source = it.jobAgentSource.orEmpty(),
                confirmationId = it.jobAgentId.toString(),
                creationId = it.jobAgentId.toString(),
                isEventCreated = it.jobAgentEvents?.containsCreation() ?: false,
                isEventConfirmed = it.jobAgentEvents?.containsConfirmation() ?: false,
                searchCriteria = it.jobAgentSelectedCriteria.orEmpty()
        )
    }
}

/**
 * Unlike the account mapper, creationId comes from pendingId and confirmationId from jobAgentId. A
 * null utagData gives an empty source and search criteria and false event flags.
 */
fun DetailsResponse.toConfirmResponse(): EmailAlertCreateResponse {
    return data.let {
        val hasCreationEvent = it.utagData?.events?.containsCreation() ?: false
        val hasConfirmationEvent = it.utagData?.events?.containsConfirmation() ?: false
        val isAccountCreated = it.utagData.isCandidateEventAccountCreated()

        EmailAlertCreateResponse(
                source = it.utagData?.source.orEmpty(),
                creationId = it.pendingId.orEmpty(),
                confirmationId = it.jobAgentId.orEmpty(),
                isEventCreated = hasCreationEvent,
                isEventConfirmed = hasConfirmationEvent,
                isCandidateEventAccountCreated = isAccountCreated,
                searchCriteria = it.utagData?.searchCriteria.orEmpty()
        )
    }
}

/**
 * The match is a case-insensitive substring test, so an event such as "EmailConfirmationSent"
 * counts. An empty or null list gives false.
 */
private fun List<String>?.containsConfirmation(): Boolean {
    return this?.any { it.contains("confirmation", true) } ?: false
}

/**
 * An event such as "AlertCreationDone" matches. An empty or null list gives false.
 */
private fun List<String>?.containsCreation(): Boolean {
    return this?.any { it.contains("creation", true) } ?: false
}
