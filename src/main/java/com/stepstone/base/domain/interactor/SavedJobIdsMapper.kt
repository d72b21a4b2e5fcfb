/*
 * Unwraps a new-saved-jobs event into its list of listing server ids.
 */
package com.stepstone.base.domain.interactor

import service.NewSavedJobsListener

internal object SavedJobIdsMapper : (NewSavedJobsListener.Event) -> List<String> {

    override fun invoke(event: NewSavedJobsListener.Event): List<String> =
        event.listingServerIds
}
