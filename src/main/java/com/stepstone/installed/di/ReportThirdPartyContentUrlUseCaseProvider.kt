/*
 * Supplies GetReportThirdPartyContentUrlUseCase for HiltAdapterModule; each invocation resolves
 * AdapterComponent through DependencyLocator and forwards to
 * provideReportThirdPartyContentUrlUseCase, caching nothing itself.
 */
package com.stepstone.installed.di

import com.stepstone.jobapplication.reportadcontent.GetReportThirdPartyContentUrlUseCase
import locator.DependencyLocator

internal object ReportThirdPartyContentUrlUseCaseProvider :
    () -> GetReportThirdPartyContentUrlUseCase {
    override fun invoke(): GetReportThirdPartyContentUrlUseCase {
        return DependencyLocator.get(HiltAdapterModule.AdapterComponent::class.java)
            .provideReportThirdPartyContentUrlUseCase()
    }
}
