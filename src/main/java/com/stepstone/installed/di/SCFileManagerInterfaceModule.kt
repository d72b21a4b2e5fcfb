/*
 * DI module linking file-manager implementations to the shared interfaces: attachment proxies for
 * the list and single-attachment repositories, and two use cases. Both helpers run from init, so
 * the bindings exist as soon as the module is constructed.
 */
package com.stepstone.installed.di

import app.repository.AttachmentListProvider
import app.repository.AttachmentRepository
import com.stepstone.base.domain.interactor.ListingsQueryUseCase
import com.stepstone.base.domain.interactor.ParameterizedListingsUseCase
import com.stepstone.feature.filemanager.data.repository.proxies.SCAttachmentsSynchronisationProxyImpl
import com.stepstone.feature.filemanager.data.repository.proxies.SCSingleAttachmentSynchronisationProxyImpl
import com.stepstone.feature.filemanager.domain.interactor.SCGetSelectedAttachmentFilesUseCase
import com.stepstone.feature.filemanager.domain.interactor.SCStoreAttachmentFileUseCase as SCStoreAttachmentFilesUseCase
import toothpick.config.Module
import toothpick.ktp.binding.bind

class SCFileManagerInterfaceModule : Module() {
    init {
        bindAttachmentProxies()
        bindUseCases()
    }

    private fun bindAttachmentProxies() {
        // The list provider and single repository get separate proxy classes, so each interface
        // can change its implementation on its own.
        bind<AttachmentListProvider>().toClass<SCAttachmentsSynchronisationProxyImpl>()
        bind<AttachmentRepository>().toClass<SCSingleAttachmentSynchronisationProxyImpl>()

    }

    private fun bindUseCases() {
        // Listing interfaces resolve to file-manager use cases; anything injecting
        // ParameterizedListingsUseCase or ListingsQueryUseCase in this scope gets these classes.
        bind<ParameterizedListingsUseCase>().toClass<SCGetSelectedAttachmentFilesUseCase>()
        // SCStoreAttachmentFilesUseCase is the import alias of SCStoreAttachmentFileUseCase.
        bind<ListingsQueryUseCase>().toClass<SCStoreAttachmentFilesUseCase>()
    }
}
