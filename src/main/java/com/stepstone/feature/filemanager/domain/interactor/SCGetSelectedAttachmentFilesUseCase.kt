package com.stepstone.feature.filemanager.domain.interactor

import com.stepstone.base.domain.interactor.ParameterizedListingsUseCase
import com.stepstone.base.util.rx.SCRxFactory
import fp.Single
import oi.FileInfoModel
import pi.AttachmentLocalSource
import qd.PostExecutionThread
import qd.ThreadExecutor
import sd.SingleUseCase2
import toothpick.InjectConstructor
import tp.Unit

/**
 * Use case for getting stored files selected by the user
 */
@InjectConstructor
class SCGetSelectedAttachmentFilesUseCase(threadExecutor: ThreadExecutor,
                                          postExecutionThread: PostExecutionThread,
                                          rxFactory: SCRxFactory,
                                          private val fileManagerRepository: AttachmentLocalSource
) : SingleUseCase2<List<FileInfoModel>, Unit>(threadExecutor, postExecutionThread, rxFactory), ParameterizedListingsUseCase {
    /**
     * The parameter is ignored, so null is accepted. The list comes straight from the local source
     * without filtering.
     */
    override fun buildObservable(params: Unit?): Single<List<FileInfoModel>> = fileManagerRepository.getSelectedAttachmentFiles()

}
