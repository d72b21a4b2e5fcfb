package com.stepstone.installed.presentation

import android.app.Application
import android.content.Intent
import com.stepstone.base.common.entrypoint.SCLoginFlowEntryPoint
import com.stepstone.feature.login.presentation.authentication.AuthenticationActivity
import navigation.DiscoverNavigationFlow
import toothpick.InjectConstructor

/**
 * Opens the login flow on top of the current screen ("initialAuthentication" off: closing it goes
 * back to that screen), with where it was started from under "entryPoint" (the user that an entry point
 * hands in goes on to the login flow's registration form).
 */
@InjectConstructor
internal class SCLoginScreenIntentFactoryImpl(
    private val application: Application
) : DiscoverNavigationFlow {

    override fun createIntent(entryPoint: SCLoginFlowEntryPoint): Intent =
        Intent(application, AuthenticationActivity::class.java).also {
            it.putExtra("initialAuthentication", false)
            it.putExtra("entryPoint", entryPoint)
        }
}
