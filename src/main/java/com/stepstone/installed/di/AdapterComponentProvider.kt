/*
 * Supplies the Hilt entry point AdapterComponent by resolving the Application from
 * DependencyLocator and asking Hilt's EntryPointAccessors for the component attached to it.
 */
package com.stepstone.installed.di

import android.app.Application
import dagger.hilt.android.EntryPointAccessors
import locator.DependencyLocator

internal object AdapterComponentProvider : () -> HiltAdapterModule.AdapterComponent {
    override fun invoke(): HiltAdapterModule.AdapterComponent {
        return EntryPointAccessors.fromApplication(
            DependencyLocator.get(Application::class.java),
            HiltAdapterModule.AdapterComponent::class.java,
        )
    }
}
