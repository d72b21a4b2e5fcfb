/*
 * Wires the file manager feature's dependencies in Toothpick: asking for either attachment source
 * or either tracking repository yields the SC implementation bound here. All four bindings are
 * registered while the module is constructed, so an instance is complete before it is installed in
 * a scope.
 */
package com.stepstone.feature.filemanager.di

import com.stepstone.feature.filemanager.data.repository.SCFileManagerRemoteRepositoryImpl
import com.stepstone.feature.filemanager.data.repository.SCFileManagerRepositoryImpl
import com.stepstone.feature.filemanager.data.services.SCFileManagerEventTrackingRepositoryImpl
import com.stepstone.feature.filemanager.data.services.SCFileManagerPageViewTrackingRepositoryImpl

import attachment.AttachmentLocalSource
import attachment.AttachmentRemoteSource
import com.stepstone.feature.filemanager.domain.repository.FileManagerEventTrackingRepository as EventTrackingRepository
import com.stepstone.feature.filemanager.domain.repository.FileManagerPageViewTrackingRepository as PageViewTrackingRepository

import toothpick.config.Module

class SCFileManagerFeatureModule : Module() {
    /**
     * Running the bindings from init means no separate setup call is needed; creating the module
     * is enough.
     */
    init {
        configureBindings()
    }

    private fun configureBindings() {
        bind(AttachmentLocalSource::class.java).to(SCFileManagerRepositoryImpl::class.java)
        bind(AttachmentRemoteSource::class.java).to(SCFileManagerRemoteRepositoryImpl::class.java)
        // The two tracking types are import aliases for the domain
        // FileManagerPageViewTrackingRepository and FileManagerEventTrackingRepository interfaces.
        bind(PageViewTrackingRepository::class.java).to(SCFileManagerPageViewTrackingRepositoryImpl::class.java)
        bind(EventTrackingRepository::class.java).to(SCFileManagerEventTrackingRepositoryImpl::class.java)
    }
}
