/*
 * Supplies AuthorisationProgressState lazily: every invocation looks up AdapterComponent through
 * DependencyLocator and returns provideAuthorisationProgressState, so no instance is cached here.
 */
package com.stepstone.installed.di

import com.stepstone.capability.network.api.authorization.AuthorisationProgressState
import locator.DependencyLocator

internal object AuthorisationProgressStateProvider :
    () -> AuthorisationProgressState {
    override fun invoke(): AuthorisationProgressState {
        return DependencyLocator.get(HiltAdapterModule.AdapterComponent::class.java)
            .provideAuthorisationProgressState()
    }
}
