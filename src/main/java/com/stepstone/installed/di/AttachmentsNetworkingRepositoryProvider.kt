/*
 * Produces AttachmentsNetworkingRepository for the Toothpick binding by fetching AdapterComponent
 * from DependencyLocator on every call and returning what provideAttachmentsNetworkingRepository
 * yields.
 */
package com.stepstone.installed.di

import com.stepstone.profile.attachments.repository.networking.AttachmentsNetworkingRepository
import locator.DependencyLocator

internal object AttachmentsNetworkingRepositoryProvider : () -> AttachmentsNetworkingRepository {
    override fun invoke(): AttachmentsNetworkingRepository {
        return DependencyLocator.get(HiltAdapterModule.AdapterComponent::class.java)
            .provideAttachmentsNetworkingRepository()
    }
}
