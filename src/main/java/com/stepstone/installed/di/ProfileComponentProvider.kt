/*
 * Returns TokenMigrationSource by fetching AdapterComponent from DependencyLocator on every call
 * and invoking its provideProfileComponent accessor.
 */
package com.stepstone.installed.di

import locator.DependencyLocator
import token.TokenMigrationSource

internal object ProfileComponentProvider : () -> TokenMigrationSource {
    override fun invoke(): TokenMigrationSource {
        return DependencyLocator.get(HiltAdapterModule.AdapterComponent::class.java)
            .provideProfileComponent()
    }
}
