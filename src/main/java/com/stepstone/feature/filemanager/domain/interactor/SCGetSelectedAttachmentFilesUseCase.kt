/*
 * Returns the attachments AttachmentLocalSource reports as selected. The Unit parameter is never
 * read, so null or Unit gives the same call. The class is also typed as
 * ParameterizedListingsUseCase.
 */
package com.stepstone.feature.filemanager.domain.interactor

import com.stepstone.base.domain.interactor.ParameterizedListingsUseCase
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Single
import app.attachments.FileInfoModel
import attachment.AttachmentLocalSource
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.SingleUseCase2
import toothpick.InjectConstructor
import kotlin.Unit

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
     * No scheduler is applied here. The executors are only handed to the SingleUseCase2
     * constructor, and the source's Single is returned as is.
     */
    override fun buildUseCaseObservable(params: Unit?): Single<List<FileInfoModel>> = fileManagerRepository.getSelectedAttachments()

}
