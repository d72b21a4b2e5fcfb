/*
 * Returns ThirdPartyService by resolving AdapterComponent through DependencyLocator on each call
 * and delegating to provideThirdPartyService.
 */
package com.stepstone.installed.di

import locator.DependencyLocator
import thirdparty.ThirdPartyService

internal object ThirdPartyServiceProvider : () -> ThirdPartyService {
    override fun invoke(): ThirdPartyService {
        return DependencyLocator.get(HiltAdapterModule.AdapterComponent::class.java)
            .provideThirdPartyService()
    }
}
