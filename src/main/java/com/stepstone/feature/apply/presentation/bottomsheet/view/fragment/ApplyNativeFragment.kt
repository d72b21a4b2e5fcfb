/*
 * Runs the native job application bottom sheet: it shows rows for personal info, profile details,
 * CV, other documents and cover letter, and hands checks, uploads and submission to
 * ApplyNativePresenter, which reports back through the ApplyNativeView and ApplyErrorView
 * overrides. Cover letter text and user info are kept in two BehaviorState holders that outlive
 * view re-creation and feed both row rendering and submission. Results from pickers and editor
 * screens come back through onActivityResult and are told apart by request and result codes.
 * Storage permission requests go through the PermissionsDelegate and end in onPermissionGranted
 * opening a picker. The view is configured and the presenter attached in setupView from
 * onViewReady, back handling is registered on start and removed on stop, and the presenter is
 * detached only in onDestroy.
 */
package com.stepstone.feature.apply.presentation.bottomsheet.view.fragment

import android.Manifest
import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.stepstone.base.common.entrypoint.SCApplyTypeDetails
import com.stepstone.base.common.entrypoint.SCAtsiApplyTypeDetails
import com.stepstone.base.common.entrypoint.SCNativeApplyTypeDetails
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.core.common.extension.toVisibility
import com.stepstone.base.core.permissions.presentation.SCSystemPermissionsInteractionDelegateImpl
import com.stepstone.base.core.ui.utils.extensions.animateLayoutChanges
import com.stepstone.base.core.ui.utils.extensions.onClick
import com.stepstone.base.util.SCRequestPermissionUtil
import com.stepstone.base.util.analytics.SCFileFormatStringProvider
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.base.util.message.NotificationMessage
import com.stepstone.base.util.message.SCNotificationUtil
import com.stepstone.feature.apply.presentation.bottomsheet.animator.ApplyButtonTextType
import com.stepstone.feature.apply.presentation.bottomsheet.animator.ApplyFormsAnimatorProvider
import com.stepstone.feature.apply.presentation.bottomsheet.animator.ApplyNativeAnimator
import com.stepstone.feature.apply.presentation.bottomsheet.configuration.ApplyNativeConfiguration
import com.stepstone.feature.apply.presentation.bottomsheet.navigator.ApplyFormsNavigator
import com.stepstone.feature.apply.presentation.bottomsheet.navigator.ApplyNavigator
import com.stepstone.feature.apply.presentation.bottomsheet.view.ApplyActivityView
import com.stepstone.feature.apply.presentation.bottomsheet.view.ApplyErrorView
import com.stepstone.feature.apply.presentation.bottomsheet.viewmodel.ApplySharedViewModel
import com.stepstone.questionnaire.domain.model.form.QuestionModel
import contract.ApplyNativePresenter
import contract.ApplyNativeView
import contract.ApplyRowType
import databinding.ApplyNativeBinding
import databinding.ApplyNativeFormBinding
import injection.ScopedInjector
import app.jobapplication.model.JobApplicationModel
import app.jobapplication.model.SCJobApplicationSuccessfulModel as JobApplicationSuccess
import app.logging.Logger
import app.models.ApplyStatusModel
import app.models.Listing
import app.models.UserInfo
import app.permission.PermissionModel
import com.stepstone.base.core.permissions.presentation.PermissionsDelegate
import com.stepstone.base.core.permissions.presentation.PermissionsView
import res.R
import state.BehaviorState
import toothpick.ktp.delegate.EagerDelegateProvider

/**
 * Implements PermissionsDelegate by delegating to the constructor-supplied instance, and also
 * overrides requestPermission and attachView to forward to that same instance; system permission
 * results are routed into it in onRequestPermissionsResult.
 */
class ApplyNativeFragment
constructor(
    private val permissionsDelegate: PermissionsDelegate
) : SCFragment(),
    ApplyNativeView,
    ApplyErrorView,
    PermissionsDelegate by permissionsDelegate {

    // No-argument constructor for when the framework recreates the fragment; it takes the
    // permissions delegate from ScopedInjector, while the primary constructor lets a delegate be
    // passed in directly.
    constructor() : this(ScopedInjector.getInstance(SCSystemPermissionsInteractionDelegateImpl::class.java))

    // Host activity seen as ApplyActivityView; it is set in onAttach only when the context is an
    // Activity, so every use goes through ?. and does nothing while it is unset.
    private var activityView: ApplyActivityView? = null
    // Stays true across view re-creation of the same fragment instance, so onViewCreated refreshes
    // the rows only on the second and later view creations, when state from an earlier view
    // exists.
    private var isViewCreated = false
    // Both bindings wrap the same hierarchy: applyNativeFormBinding is bound onto binding.root in
    // onCreateView, and touching either before that throws UninitializedPropertyAccessException.
    lateinit var binding: ApplyNativeBinding
    lateinit var applyNativeFormBinding: ApplyNativeFormBinding

    override fun getLayoutResId() = R.layout.apply_native_fragment

    private val applyNativeConfiguration: ApplyNativeConfiguration by EagerDelegateProvider(ApplyNativeConfiguration::class.java)
    private val nativePresenter: ApplyNativePresenter by EagerDelegateProvider(ApplyNativePresenter::class.java)
    private val applyFormsAnimatorProvider: ApplyFormsAnimatorProvider by EagerDelegateProvider(ApplyFormsAnimatorProvider::class.java)
    private val notificationUtil: SCNotificationUtil by EagerDelegateProvider(SCNotificationUtil::class.java)
    private val requestPermissionUtil: SCRequestPermissionUtil by EagerDelegateProvider(SCRequestPermissionUtil::class.java)
    private val navigator: ApplyNavigator by EagerDelegateProvider(ApplyNavigator::class.java)
    private val applyFormsNavigator: ApplyFormsNavigator by EagerDelegateProvider(ApplyFormsNavigator::class.java)
    private val fileFormatStringProvider: SCFileFormatStringProvider by EagerDelegateProvider(SCFileFormatStringProvider::class.java)
    // Read from the activity-scoped shared view model; the first access needs the fragment
    // attached, because sharedViewModel calls requireActivity.
    private val applyTypeDetails: SCApplyTypeDetails by lazy { sharedViewModel.applyTypeDetails }
    // Null when there are no arguments or the value isn't a Boolean; callers compare it against
    // true, so null acts like false.
    private val screeningQuestionsAvailable by lazy {
        this.arguments?.get("screeningQuestionsAvailable") as? Boolean
    }
    private val animatorType: ApplyButtonTextType by lazy { resolveAnimatorType() }
    // Scoped to the activity, so fragments of the same activity using this factory share one
    // instance, including its applyTypeDetails and job application model.
    private val sharedViewModel: ApplySharedViewModel by lazy {
        ViewModelProvider(requireActivity(),
            ScopedInjector.getInstance(ViewModelFactory::class.java)).get(ApplySharedViewModel::class.java)
    }
    // Built once from the apply type and the button text type; every expand, exit and close
    // animation in this fragment goes through this one instance.
    private val animator: ApplyNativeAnimator by lazy { applyFormsAnimatorProvider.provideNativeAnimator(applyTypeDetails, animatorType) }

    // Holds only text returned by the cover letter editor or restored from saved state;
    // currentCoverLetter prefers it over the letter inside user info. Cleared in onDestroy.
    private val coverLetterState = BehaviorState<String>()
    // Latest user info, set in setupView from the presenter and in showUserInfo; read by row
    // rendering, required-field checks and row clicks.
    private val userInfoState = BehaviorState<UserInfo>()
    // Swallows back presses while the overlay is shown during a CV upload or a running submission;
    // it is switched on and off together with the overlay.
    private val backCallback: OnBackPressedCallback = BottomSheetBackCallback()
    // Enabled from creation, so whenever backCallback is disabled a back press closes the sheet
    // through resetBottomSheet.
    private val activityBackCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            resetBottomSheet()
        }
    }

    // Only native apply can be one-step: native with screening questions true gives
    // NATIVE_MULTI_STEP, native with false or a missing flag gives NATIVE_ONE_STEP, and every
    // other apply type, such as SCAtsiApplyTypeDetails, gives NATIVE_MULTI_STEP.
    private fun resolveAnimatorType(): ApplyButtonTextType {
        return when (applyTypeDetails) {
            is SCNativeApplyTypeDetails -> {
                when (screeningQuestionsAvailable) {
                    true -> ApplyButtonTextType.NATIVE_MULTI_STEP
                    else -> ApplyButtonTextType.NATIVE_ONE_STEP
                }
            }
            else -> ApplyButtonTextType.NATIVE_MULTI_STEP
        }
    }

    // For multi-step apply types the sheet body is disabled while the header stays enabled; for
    // other types nothing is touched and the layout's own enabled state remains.
    private fun updateApplyButtonState() {
        when {
            applyTypeDetails.isMultiStep -> {
                binding.applyBottomSheetView.isEnabled = false
                binding.applyHeader.isEnabled = true
            }
        }
    }

    // Each row's visibility comes from one configuration flag; the personal info row is not
    // changed here and keeps its layout visibility.
    private fun updateRowVisibility() {
        with(applyNativeFormBinding) {
            profileDetailsRow.visibility = applyNativeConfiguration.shouldShowRegistrationQuestionnaire().toVisibility()
            cvRow.visibility = applyNativeConfiguration.shouldManageCv().toVisibility()
            otherDocumentsRow.visibility = applyNativeConfiguration.shouldManageOtherDocsViaFileManager().toVisibility()
            coverLetterRow.visibility = applyNativeConfiguration.hasCoverLetter().toVisibility()
        }
    }

    // Enabling installs a fresh LayoutTransition and calls animateLayoutChanges; disabling removes
    // the transition, so later visibility changes in the parent happen without animation.
    private fun setLayoutTransitionEnabled(enabled: Boolean) {
        if (enabled) {
            binding.applyFragmentParentLayout.layoutTransition = LayoutTransition()
            binding.applyFragmentParentLayout.animateLayoutChanges()
        } else binding.applyFragmentParentLayout.layoutTransition = null
    }

    // Counterpart of showOverlay: resets the overlay to transparent and gone, and disables
    // backCallback so back presses reach activityBackCallback again.
    private fun hideOverlay() {
        binding.applyOverlay.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
        binding.applyOverlay.visibility = View.GONE
        backCallback.isEnabled = false
    }

    // Tapping outside the sheet closes it. Each row click forwards its ApplyRowType to the
    // presenter; when personal info isn't editable that row gets no listener and is made
    // non-clickable.
    private fun setupClickListeners() {
        with(applyNativeFormBinding) {
            binding.applyOutsideBottomSheetView.onClick { resetBottomSheet() }
            if (applyNativeConfiguration.isPersonalInfoEditable()) {
                personalInfoRow.onClick { handleRowClick(ApplyRowType.PERSONAL_INFO_ROW) }
            } else personalInfoRow.isClickable = false
            profileDetailsRow.onClick { handleRowClick(ApplyRowType.PROFILE_DETAILS_ROW) }
            cvRow.onClick { handleRowClick(ApplyRowType.CV_ROW) }
            otherDocumentsRow.onClick { handleRowClick(ApplyRowType.OTHER_DOCUMENTS_ROW) }
            coverLetterRow.onClick { handleRowClick(ApplyRowType.COVER_LETTER) }
            // The listing is read from applyTypeDetails at click time, not when the listener is
            // set.
            binding.applyButton.onClick { handleApplyClick(applyTypeDetails.listing) }
        }
    }

    // Does nothing unless the presenter accepts the required fields. With screening questions the
    // presenter is asked to show them and the button stays enabled; otherwise the application is
    // submitted with the current cover letter and the loader stays up until onApplicationSent,
    // showApplyError or onApplyCancelled calls setApplyEnabled(true).
    private fun handleApplyClick(listing: Listing) {
        if (checkApplyAllowed()) {
            if (screeningQuestionsAvailable == true) {
                nativePresenter.showScreeningQuestions(listing)
            } else {
                nativePresenter.submitApplication(listing, currentCoverLetter())
                setApplyEnabled(false)
            }
            binding.applyBottomSheetView.isSelected = false
        }
    }

    // Passes the user info, which may be null, and the effective cover letter; the presenter alone
    // decides whether applying may go on.
    private fun checkApplyAllowed(): Boolean {
        return nativePresenter.checkRequiredFields(
            userInfoState.get(),
            currentCoverLetter())
    }

    // A null bundle means a fresh start, so the expanded variant runs; after re-creation the
    // collapsed variant runs. Both get expandBottomSheet as the action that expands the sheet
    // view.
    private fun expandSheetOnStart(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            animator.expandAndApplyExpanded(this, ::expandBottomSheet)
        } else {
            animator.expandAndApplyCollapsed(this, ::expandBottomSheet)
        }
    }

    // Defaults to READ_EXTERNAL_STORAGE; the request code comes back in onPermissionGranted to
    // pick which picker opens, and the denied message is shown by onPermissionDenied.
    private fun createPermissionModel(
        manifestPermission: String = Manifest.permission.READ_EXTERNAL_STORAGE,
        requestCode: Int
    ): PermissionModel {
        return PermissionModel(
            permission = manifestPermission,
            requestCode = requestCode,
            deniedPermissionMessage = R.string.generic_grant_permission_files_message
        )
    }

    // Maps the strings "15", "43" and "44" to a storage permission request with the same numeric
    // code; any other string is ignored. For example "44" requests storage and, once granted,
    // onPermissionGranted opens the CV picker.
    override fun requestStoragePermission(permission: String) {
        when (permission) {
            "15" -> permissionsDelegate.requestPermission(createPermissionModel(requestCode = 15))
            "43" -> permissionsDelegate.requestPermission(createPermissionModel(requestCode = 43))
            "44" -> permissionsDelegate.requestPermission(createPermissionModel(requestCode = 44))
        }
    }

    // A null argument falls back to the letter in user info, and the text is trimmed, so
    // whitespace alone counts as empty. An explicit "" does not fall back, because "".trim() is
    // not null, so it shows the empty state even when user info holds a letter. Any non-empty text
    // shows a fixed filled label, not the letter itself.
    private fun updateCoverLetterSubtitle(coverLetterText: String?) {
        with(applyNativeFormBinding) {
            val text = (coverLetterText?.trim()
                ?: userInfoState.get()?.coverLetter?.trim())
            if (text.isNullOrEmpty()) {
                coverLetterRow.showEmptyState()
            } else {
                coverLetterRow.setSubtitle(getString(R.string.apply_native_form_filled_cell_text))
            }
        }
    }

    // Shows the file name of the first selected document of type "CV" and hides the description;
    // the also block runs only on a match, and the == null check sends the no-CV case to the empty
    // state with the description shown.
    private fun updateCvRow() {
        with(applyNativeFormBinding) {
            if (nativePresenter.getSelectedDocuments().find { it.attachment.type == "CV" }?.also {
                    cvRow.setSubtitle(it.attachment.fileName)
                    cvRow.showDescription(false)
                } == null) {
                cvRow.showEmptyState()
                cvRow.showDescription(true)
            }
        }
    }

    // All "OTHER" documents are listed by file name, joined with ", "; for example, files a.pdf
    // and b.pdf give "a.pdf, b.pdf". With none selected, the row shows its empty state and
    // description.
    private fun updateOtherDocumentsRow() {
        with(applyNativeFormBinding) {
            val selected = nativePresenter.getSelectedDocuments().filter { it.attachment.type == "OTHER" }
            if (selected.isNullOrEmpty()) {
                otherDocumentsRow.showEmptyState()
                otherDocumentsRow.showDescription(true)
            } else {
                otherDocumentsRow.setSubtitle(selected.joinToString(", ") { item -> item.attachment.fileName })
                otherDocumentsRow.showDescription(false)
            }
        }
    }

    // false means a submission is running: sheet and outside area are disabled, the loader
    // replaces the button, and the overlay and backCallback come on, with whatever overlay color
    // was last set. true undoes all of that. Layout animation is then switched to match isEnabled,
    // which affects later changes.
    private fun setApplyEnabled(isEnabled: Boolean) {
        binding.run {
            applyBottomSheetView.isEnabled = isEnabled
            applyOutsideBottomSheetView.isEnabled = isEnabled

            if (!isEnabled) {
                applyLoaderButton.visibility = View.VISIBLE
                applyLoaderButton.startLoading()
                applyButton.visibility = View.INVISIBLE
                applyOverlay.visibility = View.VISIBLE
                backCallback.isEnabled = true
            } else {
                applyButton.visibility = View.VISIBLE
                applyLoaderButton.stopLoading()
                applyLoaderButton.visibility = View.GONE
                applyOverlay.visibility = View.GONE
                backCallback.isEnabled = false
            }
        }
        setLayoutTransitionEnabled(isEnabled)
    }

    // Runs from onViewReady. Header, row visibility, button state and listeners are set before the
    // presenter is attached and asked for screening questions; user info is stored only when the
    // presenter returns one.
    private fun setupView() {
        updateHeaderIfAtsi()
        updateRowVisibility()
        updateApplyButtonState()
        setupClickListeners()
        nativePresenter.attachView(this)
        nativePresenter.requestScreeningQuestions(applyTypeDetails.listing)

        nativePresenter.getUserInfo()?.let { userInfoState.set(it) }

        // Only a non-optional cover letter gets the explicit title; for an optional one the
        // layout's title stays.
        when (applyNativeConfiguration.isOptionalCoverLetter()) {
            false -> applyNativeFormBinding.coverLetterRow.setTitle(getString(R.string.apply_native_form_cover_letter_title))
            else -> Unit
        }
        updateCoverLetterSubtitle(null)
        // One-shot listener: it removes itself on the first layout of the sheet, then loads the
        // selected attachments and tells the activity the sheet is ready, so this runs once per
        // setupView rather than on every relayout.
        binding.applyBottomSheetView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                sendApplyRequest()
                activityView?.onBottomSheetReady()
            }
        })
    }

    // Rebuilds the rows from userInfoState, resetting each first so earlier errors or subtitles
    // don't linger. Personal info shows the full name and, when not editable, the email as
    // description; the document rows get the file size description and then their selections. The
    // cover letter row is handled by updateCoverLetterSubtitle.
    private fun updateRowsStatus() {
        val userInfo = userInfoState.get()
        with(applyNativeFormBinding) {
            with(personalInfoRow) {
                resetState()
                if (userInfo?.isFullNameFilled == true) {
                    setSubtitle(userInfo.fullName)
                    if (!applyNativeConfiguration.isPersonalInfoEditable()) {
                        setDescription(userInfo.email)
                        showDescription(true)
                    }
                } else {
                    showEmptyState()
                }
            }
            with(profileDetailsRow) {
                resetState()
                if (userInfo?.isQuestionnaireCompleted == true) {
                    setSubtitle(context.getString(R.string.apply_native_form_filled_cell_text))
                } else {
                    showEmptyState()
                }
            }
            with(cvRow) {
                resetState()
                setDescription(fileFormatStringProvider.applyFileSizeDescription())
                updateDescription()
                updateCvRow()
            }
            with(otherDocumentsRow) {
                resetState()
                setDescription(fileFormatStringProvider.applyFileSizeDescription())
                updateDescription()
                updateOtherDocumentsRow()
            }
        }
    }

    // Only the CV and other-documents rows get the permission error state; other row types are
    // ignored.
    override fun showDocumentRowError(rowType: ApplyRowType) {
        with(applyNativeFormBinding) {
            when (rowType) {
                ApplyRowType.CV_ROW -> {
                    cvRow.showError()
                    cvRow.showPermissionError()
                }
                ApplyRowType.OTHER_DOCUMENTS_ROW -> {
                    otherDocumentsRow.showError()
                    otherDocumentsRow.showPermissionError()
                }
                else -> Unit
            }
        }
    }

    // Shows the step-1 title only for ATSI apply; for any other type the header stays as it is.
    private fun updateHeaderIfAtsi() {
        (applyTypeDetails is SCAtsiApplyTypeDetails).takeIf { it }
            ?.let { binding.applyHeader.showStepTitle(resources.getString(R.string.apply_step_1_title)) }
    }

    // Enables backCallback first, so back presses are swallowed while the dimmed overlay covers
    // the sheet during a CV upload.
    private fun showOverlay() {
        backCallback.isEnabled = true
        binding.applyOverlay.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.sc_black_30_opacity))
        binding.applyOverlay.visibility = View.VISIBLE
    }

    // Called by onCvUploaded and onCvUploadCancelled, both of which then re-enable the CV row.
    private fun hideLoaderAndOverlay() {
        applyNativeFormBinding.cvRow.hideLoader()
        hideOverlay()
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        setupView()
    }

    // The status goes to the activity only when non-null; the success screen is shown in every
    // case.
    override fun onApplySuccess(
        jobApplicationModel: ApplyStatusModel?,
        selectedDocumentsListSize: String,
        shortMessage: String?
    ) {
        jobApplicationModel?.let { activityView?.onApplyStatusUpdated(it) }
        navigator.showSuccessScreen(applyTypeDetails.listing,
            binding.applyBottomSheetView,
            selectedDocumentsListSize,
            shortMessage,
            null)
    }

    // Re-enables the CV row that onActivityResult disabled when a file was picked.
    override fun onCvUploadCancelled() {
        hideLoaderAndOverlay()
        applyNativeFormBinding.cvRow.isEnabled = true
    }

    // Unlike onApplySuccess, the success screen appears only when the apply type enables it.
    override fun onApplyFinished(
        selectedDocumentsListSize: String,
        shortMessage: String?
    ) {
        if (applyTypeDetails.isSuccessScreenEnabled) {
            navigator.showSuccessScreen(applyTypeDetails.listing,
                binding.applyBottomSheetView,
                selectedDocumentsListSize,
                shortMessage,
                null)
        }
    }

    // Does nothing while no user info is stored.
    override fun openPersonalInfo() {
        userInfoState.get()?.let {
            navigator.openProfileWithUserInfo(this, it)
        }
    }

    override fun onCloseRequested() = resetBottomSheet()

    fun resetBottomSheet() {
        // The parent LayoutTransition is switched off before the exit animation.
        // Closing the sheet is passed as the completion of the exit animation.
        setLayoutTransitionEnabled(false)
        animator.expandSheet(this) { applyFormsNavigator.navigateToPreparingStateAndClose() }
    }

    override fun dismissForm() {
        resetBottomSheet()
    }

    // Redraws the CV row from the presenter's current selected documents, so the new file name
    // shows.
    override fun onCvUploaded() {
        hideLoaderAndOverlay()
        updateCvRow()
        applyNativeFormBinding.cvRow.isEnabled = true
    }

    // The model is stored in the shared view model before the activity is told, so it is already
    // there when the activity handles the questions.
    override fun onScreeningQuestionsLoaded(
        jobApplicationModel: JobApplicationModel,
        questions: List<QuestionModel>
    ) {
        sharedViewModel.setJobApplicationModel(jobApplicationModel)
        activityView?.onScreeningQuestions(questions)
    }

    // Restores the button and loader before showing the message, so the user can retry.
    override fun showApplyError(messageRes: Int) {
        setApplyEnabled(true)
        showMessage(NotificationMessage(messageRes, 0))
    }

    override fun onCvUploadStarted() {
        applyNativeFormBinding.cvRow.showLoader()
        showOverlay()
    }

    // Restores the button before handing the created application to the activity.
    override fun onApplicationSent(jobApplication: JobApplicationSuccess) {
        setApplyEnabled(true)
        activityView?.onJobApplicationCreated(jobApplication)
    }

    // A null or empty message falls back to the generic CV upload error string; either way the
    // notification is anchored to the fragment's parent layout, and the CV row is re-enabled.
    override fun showCvUploadError(shortMessage: String?) {
        if (shortMessage.isNullOrEmpty()) notificationUtil.showNotification(NotificationMessage(R.string.file_manager_apply_cv_upload_error, 0), parentViewResId = R.id.applyFragmentParentLayout) else notificationUtil.showNotification(shortMessage, 0, parentViewResId = R.id.applyFragmentParentLayout)
        applyNativeFormBinding.cvRow.isEnabled = true
    }

    override fun onPermissionDenied(permissionModel: PermissionModel) {
        requestPermissionUtil.showSettingsNotification(permissionModel.deniedPermissionMessage)
    }

    // The request code picks the picker: 15 opens the document picker, 43 the other-documents
    // picker, 44 the CV picker; any other code does nothing.
    override fun onPermissionGranted(permissionModel: PermissionModel) {
        when (permissionModel.requestCode) {
            15 -> navigator.openDocumentPicker(this)
            43 -> navigator.openOtherDocumentPicker(this)
            44 -> navigator.openCvPicker(this)
        }
    }

    private fun showMessage(message: NotificationMessage) {
        notificationUtil.showNotification(message)
    }

    // The text is set via post on buttonText, so it is applied on a later pass of the main
    // thread's message queue rather than immediately.
    override fun setApplyButtonText(text: String) {
        binding.applyLoaderButton.apply { buttonText.post { buttonText.text = text } }
    }

    // On every view creation the permission delegate is attached to this fragment, the entry
    // animation starts and the exit callback is registered.
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        if (isViewCreated) updateRowsStatus()
        isViewCreated = true
        permissionsDelegate.attachView(this)
        expandSheetOnStart(savedInstanceState)
        registerExitCallback()
    }

    // With no user info from the presenter an empty UserInfo() is stored and drawn instead of
    // skipping the refresh, and the cover letter subtitle uses the current effective letter.
    override fun reloadForm() {
        setLayoutTransitionEnabled(true)
        showUserInfo(nativePresenter.getUserInfo() ?: UserInfo())
        updateCoverLetterSubtitle(currentCoverLetter())
    }

    // Restores the button before closing the sheet.
    override fun onApplyCancelled() {
        setApplyEnabled(true)
        dismissForm()
    }

    // Edited text wins over user info; for example, after the editor returns "Hi", that is used
    // even if user info holds another letter. Null only when neither has one.
    private fun currentCoverLetter(): String? {
        return coverLetterState.get() ?: userInfoState.get()?.coverLetter
    }

    // Branches are tested in order and at most one runs: request 38 with RESULT_OK passes stored
    // user info to setValidJobTitle; request 23 with RESULT_OK and data disables the CV row and
    // gives the URI to the presenter; request 44 or 43, or request 30 with result 1004, reloads
    // attachments; request 21 with result 1011 and data stores the "coverLetter" extra.
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (isPersonalInfoResult(requestCode, resultCode)) {
            userInfoState.get()?.let {
                nativePresenter.setValidJobTitle(it)
            }
        } else if (isCvPickerResult(resultCode, requestCode, data)) {
            applyNativeFormBinding.cvRow.isEnabled = false
            data?.data?.let { nativePresenter.onFileSelected(it) }
        } else if (isDocumentResult(requestCode) || isCoverLetterCancelled(
                requestCode,
                resultCode
            )
        ) {
            sendApplyRequest()
        } else if (isCoverLetterResult(requestCode, resultCode, data)) {
            // Without the extra the state stays as it was and the subtitle is redrawn from the
            // earlier value.
            data?.getStringExtra("coverLetter")?.let { coverLetterState.set(it) }
            updateCoverLetterSubtitle(coverLetterState.get())
        }
    }

    private fun sendApplyRequest() {
        nativePresenter.loadSelectedAttachments()
    }

    private fun isDocumentResult(requestCode: Int) =
        requestCode == 44 || requestCode == 43

    // Takes resultCode before requestCode, unlike the other checks; the call site passes them in
    // that order.
    private fun isCvPickerResult(
        resultCode: Int,
        requestCode: Int,
        data: Intent?
    ) = Activity.RESULT_OK == resultCode && requestCode == 23 && data != null

    private fun isCoverLetterCancelled(
        requestCode: Int,
        resultCode: Int
    ) = requestCode == 30 && resultCode == 1004

    private fun isPersonalInfoResult(
        requestCode: Int,
        resultCode: Int
    ) =
        requestCode == 38 && Activity.RESULT_OK == resultCode

    private fun isCoverLetterResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) =
        requestCode == 21 && resultCode == 1011 && data != null

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        permissionsDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    // Any Activity host is cast to ApplyActivityView; a non-Activity context leaves activityView
    // null.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) activityView = context as ApplyActivityView
    }

    // Restores the cover letter saved by onSaveInstanceState under "coverLetter", then postpones
    // the enter transition.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            if (it.containsKey("coverLetter"))
                it.getString("coverLetter")?.let { coverLetter -> coverLetterState.set(coverLetter) }
        }
        postponeEnterTransition()
    }

    // Inflates once and binds the form binding onto the same root.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.debug("onCreateView: $this")
        trackerManager.log("Creating view for fragment: ${ApplyNativeFragment::class.java.simpleName}")
        binding = ApplyNativeBinding.inflate(inflater, container, false)
        applyNativeFormBinding = ApplyNativeFormBinding.bind(binding.root)
        return binding.root
    }

    // The presenter is detached and both states are cleared only when the fragment itself is
    // destroyed, so they survive view re-creation.
    override fun onDestroy() {
        super.onDestroy()
        permissionsDelegate.onDestroy()
        nativePresenter.detachView()
        coverLetterState.clear()
        userInfoState.clear()
    }

    // Only the cover letter is saved; user info is fetched again from the presenter in setupView.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("coverLetter", coverLetterState.get())
    }

    // Registered on every start and removed on every stop, so back handling is active only while
    // the fragment is started.
    override fun onStart() {
        super.onStart()
        registerBackCallback()
    }

    override fun onStop() {
        super.onStop()
        removeBackCallback()
        removeActivityBackCallback()
    }

    private fun expandBottomSheet() {
        binding.applyBottomSheetView.expand()
    }

    // Order matters: OnBackPressedDispatcher asks the most recently added enabled callback first,
    // so backCallback, added last, swallows presses while the overlay is visible and
    // activityBackCallback closes the sheet otherwise. backCallback's state is resynced from the
    // overlay, which may have changed while stopped.
    private fun registerBackCallback() {
        scActivity?.onBackPressedDispatcher?.addCallback(activityBackCallback)
        backCallback.isEnabled = binding.applyOverlay.visibility == View.VISIBLE
        scActivity?.onBackPressedDispatcher?.addCallback(backCallback)
    }

    private fun removeBackCallback() = backCallback.remove()

    private fun removeActivityBackCallback() = activityBackCallback.remove()

    private fun registerExitCallback() {
        animator.registerExitCallback(this)
    }

    // The current user info, possibly null, goes to the presenter along with the row type.
    private fun handleRowClick(rowType: ApplyRowType) {
        nativePresenter.onRowClicked(rowType, userInfoState.get())
    }

    // Toggled together with the overlay, and registered while the fragment is started.
    private class BottomSheetBackCallback : OnBackPressedCallback(true) {

        /**
         * Consumes the press with no action, blocking both closing the sheet and other back
         * handling while enabled.
         */
        override fun handleOnBackPressed() = Unit
    }

    // Each listed row type maps to its own row's error state; unlike showDocumentRowError, no
    // permission error is shown.
    override fun showRowError(rowType: ApplyRowType) {
        with(applyNativeFormBinding) {
            when (rowType) {
                ApplyRowType.PERSONAL_INFO_ROW -> personalInfoRow.showError()
                ApplyRowType.PROFILE_DETAILS_ROW -> profileDetailsRow.showError()
                ApplyRowType.CV_ROW -> cvRow.showError()
                ApplyRowType.OTHER_DOCUMENTS_ROW -> otherDocumentsRow.showError()
                ApplyRowType.COVER_LETTER -> coverLetterRow.showError()
            }
        }
    }

    // Replaces the stored user info and redraws the rows from it.
    override fun showUserInfo(userInfoModel: UserInfo) {
        userInfoState.set(userInfoModel)
        updateRowsStatus()
    }

    // false leaves the header untouched; it never hides a step title already shown.
    override fun setStepTitleShown(enabled: Boolean) {
        enabled.takeIf { it }?.let { binding.applyHeader.showStepTitle(resources.getString(R.string.apply_step_1_title)) }
    }

    override fun openCoverLetter() {
        navigator.openCoverLetter(this, currentCoverLetter())
    }

    override fun openProfileDetails() {
        navigator.openProfile(this)
    }

    // Opens the other-documents picker directly, without the storage permission request that code
    // "43" goes through.
    override fun openOtherDocuments() {
        navigator.openOtherDocumentPicker(this)
    }

    // Both overrides forward to the same permissionsDelegate the class already delegates to.
    override fun requestPermission(permissionModel: PermissionModel) {
        permissionsDelegate.requestPermission(permissionModel)
    }

    override fun attachView(view: PermissionsView) {
        permissionsDelegate.attachView(view)
    }
}
