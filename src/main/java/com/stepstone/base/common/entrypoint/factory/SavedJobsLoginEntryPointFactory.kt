package com.stepstone.base.common.entrypoint.factory

import com.stepstone.base.common.entrypoint.SCLoginFlowEntryPoint
import toothpick.InjectConstructor

/** Entry point of the login flow started from the saved jobs tab. */
@InjectConstructor
class SavedJobsLoginEntryPointFactory {

    fun create(): SCLoginFlowEntryPoint = SCLoginFlowEntryPoint.LoginWithSocialButtons.SavedJobs
}
