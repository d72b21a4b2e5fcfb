/*
 * Supplies the fixed Loading view state as a no-argument function object, so it can be handed to
 * postStateSupplier wherever a state supplier is expected.
 */
package com.stepstone.feature.profile.presentation.workexperience.viewmodel

import com.stepstone.feature.workexperience.presentation.viewmodel.WorkExperienceViewModel

internal object LoadingStateSupplier : () -> WorkExperienceViewModel.ViewState {
    override fun invoke(): WorkExperienceViewModel.ViewState {
        return WorkExperienceViewModel.ViewState.Loading
    }
}
