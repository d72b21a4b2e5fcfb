/*
 * Produces ApplyFlowUseCase on each invocation by fetching AdapterComponent from DependencyLocator
 * and delegating to its provideApplyFlowUseCase accessor.
 */
package com.stepstone.installed.di

import com.stepstone.apply.usecase.ApplyFlowUseCase
import locator.DependencyLocator

internal object ApplyFlowUseCaseProvider : () -> ApplyFlowUseCase {
    override fun invoke(): ApplyFlowUseCase {
        return DependencyLocator.get(HiltAdapterModule.AdapterComponent::class.java)
            .provideApplyFlowUseCase()
    }
}
