/*
 * Runs a job-application form: it loads the user's profile when the view attaches, loads the
 * selected documents, validates and uploads picked files, flags incomplete rows, sends the
 * application and handles optional screening questions. Results from use cases come back through
 * the inner observer classes. These write into the BehaviorState fields, and the other methods
 * read those fields later. getSelectedDocuments returns an empty list until
 * loadSelectedAttachments has filled the document state. showScreeningQuestions only has data
 * after requestScreeningQuestions has stored the questions. detachView clears the shared states
 * and disposes the use cases that attachView and the other calls started.
 */
package com.stepstone.feature.apply.presentation.bottomsheet.presenter

import android.net.Uri
import app.jobapplication.model.JobApplicationModel
import app.jobapplication.model.SCJobApplicationSuccessfulModel as JobApplicationSuccess
import app.attachments.AttachmentModel
import app.attachments.FileInfoModel
import com.stepstone.base.util.rx.BaseSingleObserver as SingleCallback
import com.stepstone.base.core.common.data.SCResourcesRepository
import com.stepstone.base.core.common.extension.consume
import com.stepstone.base.core.common.extension.readableFileSize
import com.stepstone.base.domain.interactor.ListingsQueryUseCase
import com.stepstone.base.domain.interactor.ParameterizedListingsUseCase
import com.stepstone.base.domain.interactor.SCGetUpdatedProfileUseCase
import com.stepstone.base.domain.interactor.SCGetUserInfoSyncUseCase
import com.stepstone.base.util.analytics.SCFileFormatStringProvider
import com.stepstone.base.util.rx.BaseObserver
import com.stepstone.base.util.rx.BaseSingleObserver
import com.stepstone.feature.apply.domain.interactor.SCSendFileUseCase
import com.stepstone.feature.apply.domain.interactor.SCValidateFileUseCase
import com.stepstone.feature.apply.domain.model.SCAttachmentSuccessfulUploadQueueInfo
import com.stepstone.feature.apply.domain.model.SelectedFileInfo
import com.stepstone.feature.apply.presentation.bottomsheet.ApplyAttachmentsProvider
import com.stepstone.feature.apply.presentation.bottomsheet.configuration.ApplyNativeConfiguration
import com.stepstone.questionnaire.domain.interactor.GetScreeningQuestionsUseCase
import com.stepstone.questionnaire.presentation.mapper.ScreeningQuestionsFieldMapper
import contract.ApplyNativePresenter
import contract.ApplyNativeView
import contract.ApplyRowType
import contract.ApplyRowType.COVER_LETTER
import contract.ApplyRowType.CV_ROW
import contract.ApplyRowType.OTHER_DOCUMENTS_ROW
import contract.ApplyRowType.PERSONAL_INFO_ROW
import contract.ApplyRowType.PROFILE_DETAILS_ROW
import com.stepstone.base.network.error.AuthenticationFailure
import network.NetworkException
import app.features.FeatureFlag
import app.models.ApplyType
import app.models.Listing
import app.models.UserInfo
import mvp.BasePresenter
import java.util.Optional
import app.contracts.FeatureResolver
import resources.R
import com.stepstone.questionnaire.domain.model.form.QuestionModel as ScreeningQuestion
import state.BehaviorState
import state.CallResult
import timber.log.Timber
import toothpick.InjectConstructor
import tracking.ApplyEventTrackingRepository
import tracking.ApplyPageViewTrackingRepository
import java.util.ArrayList

/**
 * Everything is injected through the constructor; the presenter reaches the view only through
 * getView(), and every view call is null-safe, so results that arrive after detach are dropped.
 */
@InjectConstructor
class ApplyNativePresenterImpl(private val applyStatusChanger: ApplyStatusChanger,
                               private val jobApplicationSender: JobApplicationSender,
                               private val applyEventTrackingRepository: ApplyEventTrackingRepository,
                               private val fileFormatStringProvider: SCFileFormatStringProvider,
                               private val attachmentProvider: ApplyAttachmentsProvider,
                               private val storeAttachmentFilesUseCaseInterface: ListingsQueryUseCase,
                               private val applyNativeConfiguration: ApplyNativeConfiguration,
                               private val resourcesRepository: SCResourcesRepository,
                               private val validateFileUseCase: SCValidateFileUseCase,
                               private val applyPageViewTrackingRepository: ApplyPageViewTrackingRepository,
                               private val sendFileUseCase: SCSendFileUseCase,
                               private val getSelectedAttachmentFilesUseCase: ParameterizedListingsUseCase,
                               private val getUserInfoSyncUseCase: SCGetUserInfoSyncUseCase,
                               private val getUpdatedUserProfileUseCase: SCGetUpdatedProfileUseCase,
                               private val getScreeningQuestionsUseCase: GetScreeningQuestionsUseCase,
                               private val screeningQuestionFieldMapper: ScreeningQuestionsFieldMapper,
                               private val featureResolver: FeatureResolver) : BasePresenter<ApplyNativeView>(), ApplyNativePresenter {

    // Holds the listing only while a send is in flight, so the progress callback can pick the
    // button text for it; both send outcomes clear it.
    private var listingModelState = BehaviorState<Listing>()
    // Filled only by SelectedDocumentsObserver; validation, partitioning and counting all read it
    // through getSelectedDocuments.
    private var selectedDocumentsState = BehaviorState<ArrayList<FileInfoModel>>()
    // Keeps the picked file's uri from onFileSelected until uploadSelectedAttachment hands it to
    // the send use case after validation.
    private var uploadQueueState = BehaviorState<SelectedFileInfo>()
    // Set by ScreeningQuestionsObserver on a successful call and read by showScreeningQuestions.
    private var screeningQuestionsState = BehaviorState<List<ScreeningQuestion>>()

    override fun attachView(mvpView: ApplyNativeView) {
        super.attachView(mvpView)
        // Starts the profile fetch on every attach; UserInfoObserver shows the user or reloads the
        // form, and detachView disposes the fetch.
        getUpdatedUserProfileUseCase.execute(UserInfoObserver())
    }

    override fun submitApplication(listingModel: Listing, coverLetter: String?) {
        if (listingModel.isAtsiListing()) {
            applyEventTrackingRepository.trackAtsiApplyClicked(listingModel)
        } else {
            applyEventTrackingRepository.trackApplyClicked()
        }

        // Documents with a non-empty serverId go to the attachments list, and those without one go
        // to profileAttachments.
        val (userAttachmentsModels, profileAttachmentsModels) = partitionDocumentsByName(getSelectedDocuments())

        // Stored before send so sendingApplicationProgressObserver can tell ATSI listings apart
        // when every upload is done.
        listingModelState = BehaviorState(listingModel)

        val jobApplicationModel = JobApplicationModel(
                listing = listingModel,
                coverLetter = coverLetter,
                attachments = userAttachmentsModels,
                profileAttachments = profileAttachmentsModels
        )

        jobApplicationSender.send(jobApplicationModel, ::sendingApplicationProgressObserver, SendApplicationObserver(listingModel))
        // Sets the first progress step; with 3 profile attachments it shows 0 of 3, and with none
        // (0 < 0 is false) it goes straight to the sending text.
        sendingApplicationProgressObserver(SCAttachmentSuccessfulUploadQueueInfo(0, profileAttachmentsModels.size))
    }

    override fun checkRequiredFields(userInfoModel: UserInfo?, newestCoverLetter: String?): Boolean {
        // Every condition is computed before runConditionActions runs, so several rows can be
        // flagged in one pass. For a null user, isPersonalInfoIncomplete and
        // isProfileDetailsIncomplete are false, so only the first pair marks those rows, while the
        // CV, document and cover-letter checks still run.
        return runConditionActions(
                (userInfoModel == null) to {
                    markRowsAsMissing(PERSONAL_INFO_ROW, PROFILE_DETAILS_ROW, CV_ROW, COVER_LETTER)
                },
                hasEmptyCv() to { markRowsAsInvalid(CV_ROW) },
                hasEmptyOtherDocuments() to { markRowsAsInvalid(OTHER_DOCUMENTS_ROW) },
                isPersonalInfoIncomplete(userInfoModel) to { markRowsAsMissing(PERSONAL_INFO_ROW) },
                isProfileDetailsIncomplete(userInfoModel) to { markRowsAsMissing(PROFILE_DETAILS_ROW) },
                isCvMissing() to { markRowsAsMissing(CV_ROW) },
                isCoverLetterMissing(newestCoverLetter) to { markRowsAsMissing(COVER_LETTER) }
        )
    }

    override fun loadSelectedAttachments() {
        getSelectedAttachmentFilesUseCase.execute(SelectedDocumentsObserver())
    }

    override fun detachView() {
        // States and use cases are disposed before super.detachView() runs.
        selectedDocumentsState.clear()
        uploadQueueState.clear()
        getSelectedAttachmentFilesUseCase.dispose()
        validateFileUseCase.dispose()
        sendFileUseCase.dispose()
        getUpdatedUserProfileUseCase.dispose()
        getScreeningQuestionsUseCase.dispose()
        screeningQuestionsState.clear()
        super.detachView()
    }

    override fun onFileSelected(uri: Uri) {
        // Only attachments typed OTHER count toward the size already used; for two such files of
        // 100 and 250, the validator gets 350 as the existing total.
        val onlyOther = getSelectedDocuments().filter { it.attachment.type == "OTHER" }
        // The uri is stored before validation starts, because a Valid result uploads whatever this
        // state holds.
        uploadQueueState.set(SelectedFileInfo(uri))
        validateFileUseCase.execute(SCValidateFileUseCase.Params(onlyOther.map { it.attachment.size }.sum(), uri), ::handleFileValidation)
    }

    override fun setValidJobTitle(userInfoModel: UserInfo) {
        getView()?.showUserInfo(userInfoModel.copy(jobTitle = "valid jobTitle"))
    }

    override fun requestScreeningQuestions(listingModel: Listing) {
        if (listingModel.isScreeningEnabled()) {
            // Runs only when the screening flag is on and the listing is not ATSI; otherwise no
            // questions are stored and showScreeningQuestions does nothing.
            getScreeningQuestionsUseCase.execute(ScreeningQuestionsObserver(), GetScreeningQuestionsUseCase.Request(listingModel.id))
        }
    }

    override fun onRowClicked(rowType: ApplyRowType, userInfoModel: UserInfo?) {
        when {
            // The email check comes before the row type, so with no user or an empty email every
            // row click opens personal info instead.
            userInfoModel?.email.isNullOrEmpty() -> showMissingFieldsDialog()
            rowType == PERSONAL_INFO_ROW -> openPersonalInfo()
            rowType == PROFILE_DETAILS_ROW -> openProfileDetails()
            rowType == CV_ROW -> openCvSelection()
            rowType == OTHER_DOCUMENTS_ROW -> openOtherDocuments()
            rowType == COVER_LETTER -> openCoverLetterEditor()
        }
    }

    override fun getSelectedDocuments(): ArrayList<FileInfoModel> {
        // Returns a fresh empty list when nothing is loaded, so callers can read it before
        // loadSelectedAttachments finishes.
        return selectedDocumentsState.get() ?: arrayListOf()
    }

    override fun getUserInfo(): UserInfo? {
        return getUserInfoSyncUseCase.execute()
    }

    override fun showScreeningQuestions(listingModel: Listing) {
        // The block runs on the questions held in the state, and it shows the step only when the
        // listing allows screening and the list is non-empty.
        screeningQuestionsState.observe { questions ->
            if (listingModel.isScreeningEnabled() && questions.isNotEmpty()) {
                applyEventTrackingRepository.trackScreeningQuestionsOpened()

                val (userAttachmentsModels, profileAttachmentsModels) = partitionDocumentsByName(getSelectedDocuments())

                // This model carries no cover letter; the screening step gets the same document
                // split as submitApplication plus the questions.
                val jobApplicationModel = JobApplicationModel(
                        listing = listingModel,
                        coverLetter = null,
                        attachments = userAttachmentsModels,
                        profileAttachments = profileAttachmentsModels,
                        questions = questions
                )

                applyPageViewTrackingRepository.trackScreeningQuestionsPageView(listingModel.id, listingModel.title)
                getView()?.onScreeningQuestionsLoaded(jobApplicationModel, screeningQuestionFieldMapper.mapToFields(questions))
            }
        }
    }

    private fun handleFileValidation(result: SCValidateFileUseCase.ValidationResult) {
        // Without a view the result is ignored entirely, so a Valid file is not uploaded either.
        val view = getView() ?: return

        when (result) {
            is SCValidateFileUseCase.ValidationResult.Valid -> uploadSelectedAttachment()
            is SCValidateFileUseCase.ValidationResult.InvalidFileName -> view.showCvUploadError(fileFormatStringProvider.unsupportedFileTitleAndMessage())
            is SCValidateFileUseCase.ValidationResult.FileTooLarge -> view.showCvUploadError(fileFormatStringProvider.fileSizeLimitTitleAndMessage())
            is SCValidateFileUseCase.ValidationResult.TotalSizeExceeded -> {
                // Only the total-size case is tracked; the other error cases only show a message.
                applyEventTrackingRepository.trackTotalFilesSizeExceeded()
                view.showCvUploadError(fileFormatStringProvider.totalFilesSizeLimitMessage())
            }
            is SCValidateFileUseCase.ValidationResult.UnknownError -> view.showCvUploadError(null)
        }.consume()
    }

    /**
     * Runs the action of every condition that holds and returns true only when none of them holds.
     */
    private fun runConditionActions(vararg pairs: Pair<Boolean, () -> Unit>): Boolean {
        // map is used instead of any so that no action is skipped. All pairs run, and the result
        // is checked afterwards with none.
        return pairs.map {
            if (it.first) it.second.invoke()
            it.first
        }.none { it }
    }

    // Both the partial and the full ATSI apply types count as ATSI here.
    private fun Listing.isAtsiListing() = applyType == ApplyType.ATSI_PARTIAL || applyType == ApplyType.ATSI

    private fun Listing.isScreeningEnabled(): Boolean {
        return featureResolver.isEnabled(FeatureFlag.SCREENING_QUESTIONS) && !isAtsiListing()
    }

    private fun partitionDocumentsByName(selectedDocumentList: ArrayList<FileInfoModel>): Pair<List<AttachmentModel>, List<AttachmentModel>> {
        // For a document with serverId "x1" and one with an empty serverId, the first goes to the
        // first list and the second to the second.
        val resultInfo = selectedDocumentList.map { it.attachment }.partition { it.serverId.isNotEmpty() }
        return resultInfo.first to resultInfo.second
    }

    private fun List<AttachmentModel>.hasEmptyDocument(): Boolean {
        // An empty list gives false; any attachment with size 0 or less makes it true.
        return this.isNotEmpty() && this.any { it.size <= 0 }
    }

    private fun uploadSelectedAttachment() {
        // Tracking reads the uri through the state, so it is tracked only when a uri was stored by
        // onFileSelected.
        uploadQueueState.observe { applyEventTrackingRepository.trackFileSelected(it.uri) }
        getView()?.onCvUploadStarted()
        // StoreAttachmentObserver gets the stored attachment and continues with attachCvDocument.
        sendFileUseCase.execute(StoreAttachmentObserver(), uploadQueueState.get())
    }

    private fun hasEmptyCv() =
            getSelectedDocuments().findCvAttachment().isEmptyAttachment() && applyNativeConfiguration.shouldManageCv()

    // A null attachment gives false, so no CV is not treated as an empty one.
    private fun AttachmentModel?.isEmptyAttachment() = this?.size?.let { it <= 0 } ?: false

    private fun hasEmptyOtherDocuments() =
            getDocumentsForListing(getSelectedDocuments()).hasEmptyDocument()

    private fun getDocumentsForListing(selectedDocuments: ArrayList<FileInfoModel>): List<AttachmentModel> {
        // Uses an empty list when the provider returns null.
        return attachmentProvider.filterOtherAttachments(selectedDocuments.map { it.attachment }) ?: emptyList()
    }

    private fun isPersonalInfoIncomplete(userInfoModel: UserInfo?): Boolean {
        return userInfoModel != null && !userInfoModel.isFullNameFilled
    }

    private fun isProfileDetailsIncomplete(userInfoModel: UserInfo?): Boolean {
        return userInfoModel != null && !userInfoModel.isQuestionnaireCompleted && applyNativeConfiguration.shouldShowRegistrationQuestionnaire()
    }

    private fun isCvMissing(): Boolean {
        return !getSelectedDocuments().hasCvDocument() && applyNativeConfiguration.shouldManageCv()
    }

    private fun List<FileInfoModel>.hasCvDocument(): Boolean {
        return findCvAttachment() != null
    }

    private fun isCoverLetterMissing(newestCoverLetter: String?) =
            newestCoverLetter?.trim().isNullOrEmpty() && applyNativeConfiguration.hasCoverLetter() && !applyNativeConfiguration.isOptionalCoverLetter()

    private fun markRowsAsMissing(vararg row: ApplyRowType) {
        row.forEach { getView()?.showRowError(it) }
    }

    private fun updateApplyStatus(listingModel: Listing, jobApplicationId: String?) {
        // The count is read now and captured as text, so both callbacks report the number of
        // documents at the time of this call.
        val selectedDocumentsListSize = getSelectedDocuments().size.toString()

        // The first callback receives a value from the status changer and reports success; the
        // second reports only that applying finished.
        applyStatusChanger.changeApplyStatus(
                listingModel.id,
                listingModel.companyName,
                { getView()?.onApplySuccess(it, selectedDocumentsListSize, jobApplicationId) },
                { getView()?.onApplyFinished(selectedDocumentsListSize, jobApplicationId) }
        )
    }

    private fun markRowsAsInvalid(vararg row: ApplyRowType) {
        row.forEach { getView()?.showDocumentRowError(it) }
    }

    private fun openPersonalInfo() {
        applyEventTrackingRepository.trackPersonalInfoClicked()
        getView()?.openPersonalInfo()
    }

    private fun openProfileDetails() {
        applyEventTrackingRepository.trackProfileDetailsClicked()
        getView()?.openProfileDetails()
    }

    private fun showMissingFieldsDialog() {
        getView()?.openPersonalInfo()
    }

    private fun openCoverLetterEditor() {
        applyEventTrackingRepository.trackCoverLetterClicked()
        getView()?.openCoverLetter()
    }

    private fun openCvSelection() {
        // Only the tracked event differs between replacing and adding a CV.
        if (getSelectedDocuments().hasCvDocument()) {
            applyEventTrackingRepository.trackChangeCvClicked()
        } else {
            applyEventTrackingRepository.trackAddCvClicked()
        }

        // The feature flag only chooses which request code is passed with the storage permission
        // request.
        if (featureResolver.isEnabled(FeatureFlag.SHOULD_MANAGE_CV_VIA_FILE_MANAGER)) {
            getView()?.requestStoragePermission("44")
        } else {
            getView()?.requestStoragePermission("15")
        }
    }

    private fun List<FileInfoModel>.findCvAttachment(): AttachmentModel? {
        return attachmentProvider.findCvAttachment(this.map { it.attachment })
    }

    private fun attachCvDocument(attachment: AttachmentModel) {
        val cvAttachment = getSelectedDocuments().findCvAttachment()
        // An existing CV's file name takes priority, so a newly uploaded file takes over the
        // current CV's name; with no CV it keeps its own name.
        val newAttachmentName: String = cvAttachment?.fileName ?: attachment.fileName
        val attachmentWithFileName = FileInfoModel(
            attachment.copy(fileName = newAttachmentName),
            FileInfoModel.SelectionState.Selected,
            0
        )

        // The new attachment is stored as Selected, and then loadSelectedAttachments reloads the
        // list so that the state and the form show it.
        storeAttachmentFilesUseCaseInterface.execute(params = listOf(attachmentWithFileName))
        getView()?.onCvUploaded()
        loadSelectedAttachments()
    }

    private fun openOtherDocuments() {
        applyEventTrackingRepository.trackOtherDocumentsClicked()
        getView()?.requestStoragePermission("43")
    }

    private fun sendingApplicationProgressObserver(attachmentUploadQueueInfo: SCAttachmentSuccessfulUploadQueueInfo) {
        // For 1 of 3 uploads, the formatted uploading text shows both numbers; once the successful
        // count reaches the total, the text switches to the final sending state.
        if (attachmentUploadQueueInfo.successfulUploads < attachmentUploadQueueInfo.totalUploads) {
            getView()?.setApplyButtonText(
                resourcesRepository.getFormattedString(
                    R.string.file_manager_apply_uploading_files,
                    attachmentUploadQueueInfo.successfulUploads,
                    attachmentUploadQueueInfo.totalUploads
                )
            )
        } else {
            // listingModelState is set in submitApplication; if it has been cleared, the general
            // sending text is used.
            if (listingModelState.get()?.isAtsiListing() == true) {
                getView()?.setApplyButtonText(resourcesRepository.getString(R.string.apply_general_loading_button))
            } else {
                getView()?.setApplyButtonText(resourcesRepository.getString(R.string.apply_sending_button))
            }
        }
    }

    // Handles the result of the file upload started by uploadSelectedAttachment.
    inner class StoreAttachmentObserver : SingleCallback<AttachmentModel>() {
        override fun onSuccess(userAttachmentModel: AttachmentModel) {
            attachCvDocument(userAttachmentModel)
        }

        override fun onError(e: Throwable) {
            // On failure the view cancels the upload progress and shows a generic error, because
            // it is passed no message.
            getView()?.let {
                it.onCvUploadCancelled()
                it.showCvUploadError(null)
            }
        }
    }

    private inner class SelectedDocumentsObserver : BaseSingleObserver<List<FileInfoModel>>() {
        override fun onSuccess(result: List<FileInfoModel>) {
            super.onSuccess(result)
            // The result is copied into a new ArrayList, so later changes to the returned list do
            // not touch the state.
            selectedDocumentsState.set(ArrayList(result))
            getView()?.reloadForm()
        }
    }

    inner class SendApplicationObserver(private val listingModel: Listing) : BaseSingleObserver<JobApplicationSuccess>() {
        override fun onSuccess(result: JobApplicationSuccess) {
            Timber.d("Sending application was successful. ")
            // Cleared before branching, so later progress callbacks no longer see the listing.
            listingModelState.clear()
            // Only an ATSI listing with a non-empty redirect URL skips the status update; every
            // other success updates the apply status with the returned id.
            if (listingModel.isAtsiListing() && !result.redirectUrl.isNullOrEmpty()) {
                applyPageViewTrackingRepository.trackAtsiApplicationSent(listingModel)
                getView()?.onApplicationSent(result)
            } else {
                updateApplyStatus(listingModel, result.id)
            }
        }

        override fun onError(throwable: Throwable) {
            Timber.d("Sending application failed: %s, thread: %s ", throwable.localizedMessage, Thread.currentThread().toString())
            when {
                // An authentication failure cancels the apply flow without an error message; the
                // other failures show one of two error strings.
                throwable is AuthenticationFailure -> {
                    applyEventTrackingRepository.trackSendingApplicationFailed()
                    getView()?.onApplyCancelled()
                }
                throwable.isAlreadyAppliedError() -> {
                    applyEventTrackingRepository.trackAlreadyApplied()
                    getView()?.showApplyError(R.string.error_sending_application_already_applied)
                }
                else -> {
                    applyEventTrackingRepository.trackSendingApplicationFailed()
                    getView()?.showApplyError(R.string.error_sending_application)
                }
            }

            // On every failure the selected documents are reloaded and the listing is cleared, so
            // the form can be submitted again.
            loadSelectedAttachments()
            listingModelState.clear()
        }

        private fun Throwable.isAlreadyAppliedError(): Boolean {
            // Only a NetworkException whose errorCode equals this exact code is treated as already
            // applied; the comparison is written this way round so that a null errorCode simply
            // fails to match.
            return this is NetworkException && "1001" == this.errorCode
        }
    }

    inner class UserInfoObserver : BaseObserver<Optional<UserInfo>>() {
        public override fun onNext(t: Optional<UserInfo>) {
            // An empty Optional reloads the form instead of showing a user.
            if (t.isPresent()) {
                getView()?.showUserInfo(t.get())
            } else {
                getView()?.reloadForm()
            }
        }
    }

    inner class ScreeningQuestionsObserver : BaseObserver<CallResult<List<ScreeningQuestion>>>() {
        override fun onNext(callResult: CallResult<List<ScreeningQuestion>>) {
            when (callResult) {
                is CallResult.Success -> {
                    // The step title is shown only when the call succeeded with at least one
                    // question; an error hides it and stores nothing.
                    getView()?.setStepTitleShown(callResult.data.isNotEmpty())
                    screeningQuestionsState.set(callResult.data)
                }
                is CallResult.Error -> getView()?.setStepTitleShown(false)
            }.consume()
        }

        /**
         * Stream errors are swallowed, so the title and the question state keep whatever they held
         * before.
         */
        override fun onError(e: Throwable) {}
    }
}
