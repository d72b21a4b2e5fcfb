/*
 * Builds a SavedJobsScreenConfiguration for a given my-jobs fragment. It passes on the listing
 * mapper it receives through constructor injection, one factory per activity scope.
 */
package com.stepstone.feature.myjobs.presentation.view.screenconfiguration

import com.stepstone.base.domain.model.mapper.SCListingModelMapper
import com.stepstone.feature.myjobs.presentation.view.SCMyJobsFragment
import toothpick.InjectConstructor
import scope.ActivityScope

@InjectConstructor
@ActivityScope
class SCSavedJobsScreenConfigurationFactory(
    private val listingModelMapper: SCListingModelMapper
) {
    fun create(myJobsFragment: SCMyJobsFragment): BaseScreenConfiguration {
        return SavedJobsScreenConfiguration(myJobsFragment, listingModelMapper)
    }
}
