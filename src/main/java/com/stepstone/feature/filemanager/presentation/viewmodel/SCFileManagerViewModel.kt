/*
 * Holds the file list of one attachment type in LiveData and sends one-shot ViewEvents for
 * dialogs, toasts, previews and closing. A picked file goes through validation, a total-size
 * check, and a local copy that enters the list at the top in the Loading state. It is then
 * uploaded, and the result replaces that row as Unselected or, on failure, removes it. Rows are
 * matched by attachment id throughout, so updates still find a row after its model has been
 * copied. setAttachmentType is meant to come first, since it sets the type every use case and
 * tracking call reads and triggers the first load.
 */
package com.stepstone.feature.filemanager.presentation.viewmodel

import android.app.Application
import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.attachments.AttachmentModel
import app.attachments.FileInfoModel
import app.attachments.FileInfoModel.SelectionState
import app.permission.PermissionModel
import app.repository.FileUploadRepository
import com.stepstone.base.core.common.SCIdGenerator
import com.stepstone.feature.filemanager.domain.interactor.GetOrDownloadFileUseCase
import com.stepstone.feature.filemanager.domain.interactor.SCGetAttachmentFilesWithTypeUseCase
import com.stepstone.feature.filemanager.domain.interactor.SCGetFileInfoUseCase
import com.stepstone.feature.filemanager.domain.interactor.SCGetFileInfoUseCase.FileInfoResult
import com.stepstone.feature.filemanager.domain.interactor.SCRemoveAttachmentUseCase
import com.stepstone.feature.filemanager.domain.interactor.SCSaveAttachmentLocallyUseCase
import com.stepstone.feature.filemanager.domain.interactor.SCSendFileAndSaveServerIdUseCase
import com.stepstone.feature.filemanager.domain.interactor.SCStoreAttachmentFileUseCase
import com.stepstone.feature.filemanager.domain.repository.FileManagerEventTrackingRepository
import com.stepstone.feature.filemanager.domain.repository.FileManagerPageViewTrackingRepository
import livedata.SingleLiveEvent
import res.R
import toothpick.InjectConstructor

/**
 * The file manager of one attachment type ("CV" or "OTHER"): lists the stored files, adds a
 * picked file (validated, copied locally, then uploaded), removes, previews and selects files, and
 * saves the selection.
 */
@InjectConstructor
class SCFileManagerViewModel(
    private val application: Application,
    private val getAttachmentFilesWithTypeUseCase: SCGetAttachmentFilesWithTypeUseCase,
    private val getFileInfoUseCase: SCGetFileInfoUseCase,
    private val saveAttachmentLocallyUseCase: SCSaveAttachmentLocallyUseCase,
    private val sendFileAndSaveServerIdUseCase: SCSendFileAndSaveServerIdUseCase,
    private val removeAttachmentUseCase: SCRemoveAttachmentUseCase,
    private val storeAttachmentFileUseCase: SCStoreAttachmentFileUseCase,
    private val getOrDownloadFileUseCase: GetOrDownloadFileUseCase,
    private val fileUploadRepository: FileUploadRepository,
    private val idGenerator: SCIdGenerator,
    private val eventTrackingRepository: FileManagerEventTrackingRepository,
    private val pageViewTrackingRepository: FileManagerPageViewTrackingRepository
) : ViewModel() {

    sealed class ViewEvent {
        data class ErrorDialog(val title: String, val message: String) : ViewEvent()
        data class PermissionRequested(val permissionModel: PermissionModel) : ViewEvent()
        data class FilePreviewReady(val fileInfo: FileInfoModel) : ViewEvent()
        object EmptyState : ViewEvent()
        object GenericError : ViewEvent()
        data class ToastMessage(@StringRes val message: Int) : ViewEvent()
        object ResetState : ViewEvent()
    }

    /**
     * Starts as an empty list rather than null. Every change assigns a new list built from the
     * current one.
     */
    private val fileInfoList = MutableLiveData<List<FileInfoModel>>(emptyList())
    val fileInfoListLiveData: LiveData<List<FileInfoModel>> = fileInfoList

    private val viewEvents = SingleLiveEvent<ViewEvent>()
    val viewActions: LiveData<ViewEvent> = viewEvents

    /**
     * Stays "CV" until setAttachmentType runs. Use cases and tracking read it at call time, so a
     * later change affects only calls made after it.
     */
    private var attachmentType: String = "CV"
    /**
     * Baseline for onFilesChanged. It is set by setInitialFiles or, while it is still empty, by
     * the first load that returns.
     */
    private var initialFiles: List<FileInfoModel> = emptyList()

    /**
     * Every type except "OTHER" counts as CV, including the default.
     */
    private val isCvType get() = attachmentType != "OTHER"
    /**
     * Current rows, or an empty list when the LiveData holds null. Each update is computed from
     * this snapshot.
     */
    private val files get() = fileInfoList.value.orEmpty()

    fun setAttachmentType(type: String) {
        attachmentType = type
        pageViewTrackingRepository.trackPageView(isCvType)
        refreshSortedFiles()
    }

    fun getDocumentFiles(): List<FileInfoModel> = files

    /** The list as the screen opened with it; [onFilesChanged] reports against it. */
    fun setInitialFiles(files: List<FileInfoModel>) {
        initialFiles = files
    }

    /** Newest first. */
    fun refreshSortedFiles() {
        // A failed load leaves the current list unchanged and only shows the generic error.
        getAttachmentFilesWithTypeUseCase.executeSingle(
            attachmentType,
            { stored ->
                if (initialFiles.isEmpty()) initialFiles = stored
                // Newest first, e.g. timestamps 100, 300, 200 are shown as 300, 200, 100.
                fileInfoList.value = stored.sortedByDescending { it.attachment.timestamp }
            },
            { viewEvents.value = ViewEvent.GenericError }
        )
    }

    fun trackScreen() = eventTrackingRepository.trackEvent(isCvType, "File Manager Add %s Clicked")

    fun trackPage() = pageViewTrackingRepository.trackPageView(isCvType)

    /** The storage permission was granted: open the picker. */
    fun requestPermission(permissionModel: PermissionModel) {
        viewEvents.value = ViewEvent.EmptyState
    }

    /** The storage permission was refused: show why it is needed. */
    fun onPermissionResult(permissionModel: PermissionModel) {
        viewEvents.value = ViewEvent.PermissionRequested(permissionModel)
    }

    /** A file came back from the picker: validate it, copy it into the app, then upload it. */
    fun storeExternalFile(uri: Uri) {
        eventTrackingRepository.trackFilePicked(uri)
        // Validation comes first: only a ValidFileInfo goes on to be copied, and each failure kind
        // picks its own dialog.
        getFileInfoUseCase.executeSingle(uri, { result ->
            when (result) {
                is FileInfoResult.ValidFileInfo -> saveValidFile(result)
                is FileInfoResult.FileInfoFailure -> showValidationError(result)
            }
        }, { viewEvents.value = ViewEvent.GenericError })
    }

    private fun saveValidFile(fileInfo: FileInfoResult.ValidFileInfo) {
        // Adds the sizes of all listed rows, including ones still uploading, and checks them with
        // the new file's size against the total limit. If the check fails, the file is neither
        // copied nor uploaded.
        if (!fileUploadRepository.isWithinTotalLimit(files.sumOf { it.attachment.size }, fileInfo.sizeInBytes)) {
            showError(
                R.string.file_upload_validation_error_file_size_limit_title,
                application.getString(
                    R.string.file_upload_validation_error_total_files_size_limit_exceeded_message,
                    application.resources.getInteger(R.integer.sc_settings_supported_total_files_size_in_megabytes).toString()
                )
            )
            return
        }
        // The uuid names the local copy and becomes the row's attachment id, which the upload,
        // replace and removal steps use to find the row.
        val fileUuid = idGenerator.generateId()
        saveAttachmentLocallyUseCase.executeSingle(
            SCSaveAttachmentLocallyUseCase.Params(fileInfo.uri, fileUuid, fileInfo.name, attachmentType),
            { saved ->
                val file = FileInfoModel(
                    AttachmentModel(
                        id = fileUuid,
                        fileName = fileInfo.name,
                        type = attachmentType,
                        size = saved.fileSizeInBytes,
                        path = saved.uri.toString(),
                        timestamp = fileInfo.timestamp
                    ),
                    SelectionState.Loading
                )
                // The new row goes to the top in the Loading state, so taps on it are ignored
                // until the upload answers.
                fileInfoList.value = listOf(file) + files
                // The upload starts only after the local copy exists, because it sends the copy's
                // uri taken from the row's path.
                upload(file)
            },
            { viewEvents.value = ViewEvent.GenericError }
        )
    }

    private fun upload(file: FileInfoModel) {
        // The uploaded model keeps the local id, so replace finds the Loading row and swaps in the
        // server's data as Unselected.
        sendFileAndSaveServerIdUseCase.executeSingle(file, { uploaded ->
            replace(file, uploaded.copy(selectionState = SelectionState.Unselected))
        }, { error ->
            eventTrackingRepository.trackFailure(listOf(error.javaClass.simpleName), isCvType)
            // A failed upload removes the row from the list and tracks the error's class name as
            // the reason.
            fileInfoList.value = files.filterNot { it.attachment.id == file.attachment.id }
            viewEvents.value = ViewEvent.GenericError
        })
    }

    private fun showValidationError(failure: FileInfoResult.FileInfoFailure) {
        // Every validation failure is tracked with its reasons before the dialog is chosen.
        eventTrackingRepository.trackFailure(failure.failReason, isCvType)
        // Both extension failures list the supported extensions after the message prefix, joined
        // with ", ". A too-big file shows the per-file limit in megabytes. Any other failure gets
        // the generic error.
        when (failure) {
            is FileInfoResult.FileInfoFailure.InvalidFileExtension,
            is FileInfoResult.FileInfoFailure.InvalidFileSizeAndExtension -> showError(
                R.string.file_upload_validation_error_file_not_supported_title,
                application.getString(R.string.file_upload_validation_error_file_not_supported_message_prefix) + " " +
                    application.resources.getStringArray(R.array.sc_settings_supported_file_extensions).joinToString(", ")
            )
            is FileInfoResult.FileInfoFailure.InvalidFileSizeToBig -> showError(
                R.string.file_upload_validation_error_file_size_limit_title,
                application.getString(
                    R.string.file_upload_validation_error_file_size_limit_message,
                    application.resources.getInteger(R.integer.sc_settings_supported_file_size_in_megabytes).toString()
                )
            )
            else -> viewEvents.value = ViewEvent.GenericError
        }
    }

    private fun showError(@StringRes title: Int, message: String) {
        viewEvents.value = ViewEvent.ErrorDialog(application.getString(title), message)
    }

    fun removeFile(fileInfo: FileInfoModel) {
        // The row is removed from the list only after the removal use case completes; on error it
        // stays listed.
        removeAttachmentUseCase.executeCompletable(fileInfo, {
            fileInfoList.value = files.filterNot { it.attachment.id == fileInfo.attachment.id }
            eventTrackingRepository.trackEvent(isCvType, "File Manager %s Deleted")
        }, { viewEvents.value = ViewEvent.GenericError })
    }

    fun previewFile(fileInfo: FileInfoModel) {
        // A Success result opens the preview. Both a download Error result and a stream error end
        // as GenericError.
        getOrDownloadFileUseCase.executeSingle(fileInfo, { result ->
            viewEvents.value = when (result) {
                is GetOrDownloadFileUseCase.DownloadResult.Success -> ViewEvent.FilePreviewReady(result.fileInfoModel)
                is GetOrDownloadFileUseCase.DownloadResult.Error -> ViewEvent.GenericError
            }
        }, { viewEvents.value = ViewEvent.GenericError })
    }

    /**
     * Toggles a file's selection. A file still uploading can't be chosen, and no more files than
     * the type allows can be selected at once.
     */
    fun onFileClicked(fileInfo: FileInfoModel) {
        // Taps on a Loading row are ignored. Selecting a row first checks how many rows are
        // already Selected against the type's limit.
        val newState = when (fileInfo.selectionState) {
            SelectionState.Selected -> SelectionState.Unselected
            SelectionState.Unselected -> {
                val maxCount = fileUploadRepository.getAttachmentTypeId(attachmentType)
                // For example, with a limit of 2 and two rows already Selected, a third tap only
                // shows the toast and leaves every state unchanged.
                if (files.count { it.selectionState == SelectionState.Selected } >= maxCount) {
                    viewEvents.value = ViewEvent.ToastMessage(R.string.file_manager_selection_limit_reached)
                    return
                }
                SelectionState.Selected
            }
            SelectionState.Loading -> return
        }
        replace(fileInfo, fileInfo.copy(selectionState = newState))
    }

    private fun replace(old: FileInfoModel, new: FileInfoModel) {
        // Matches by attachment id, not equality, so a row is found even if it changed after the
        // caller got it.
        fileInfoList.value = files.map { if (it.attachment.id == old.attachment.id) new else it }
    }

    /** Save: the list, with its selection, is written to the device; the screen then closes. */
    fun refreshFilesAfterStore() {
        // Rows still uploading are left out, so a file without a server answer is not stored.
        // ResetState is sent only after every insert has completed.
        storeAttachmentFileUseCase.executeCompletable(
            files.filter { it.selectionState != SelectionState.Loading },
            { viewEvents.value = ViewEvent.ResetState },
            { viewEvents.value = ViewEvent.GenericError }
        )
    }

    /** Reports the saved selection, when it differs from what the screen opened with. */
    fun onFilesChanged() {
        val selected = files.filter { it.selectionState == SelectionState.Selected }
        // Compares the selected rows, in list order, with the baseline's selected rows. A
        // different order or a changed field in a row also counts as a change and is tracked.
        if (selected != initialFiles.filter { it.selectionState == SelectionState.Selected }) {
            eventTrackingRepository.trackSelection(selected.size, isCvType)
        }
    }

    override fun onCleared() {
        // Disposes each of the seven use cases this view model runs.
        getAttachmentFilesWithTypeUseCase.dispose()
        getFileInfoUseCase.dispose()
        saveAttachmentLocallyUseCase.dispose()
        sendFileAndSaveServerIdUseCase.dispose()
        removeAttachmentUseCase.dispose()
        storeAttachmentFileUseCase.dispose()
        getOrDownloadFileUseCase.dispose()
        super.onCleared()
    }
}
