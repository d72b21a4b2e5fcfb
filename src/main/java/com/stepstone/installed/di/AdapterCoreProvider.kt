/*
 * Resolves LocalizationRepository on demand by looking up AdapterComponent in DependencyLocator
 * and calling its provideAdapterCore accessor.
 */
package com.stepstone.installed.di

import localization.LocalizationRepository
import locator.DependencyLocator

internal object AdapterCoreProvider : () -> LocalizationRepository {
    override fun invoke(): LocalizationRepository {
        return DependencyLocator.get(HiltAdapterModule.AdapterComponent::class.java)
            .provideAdapterCore()
    }
}
