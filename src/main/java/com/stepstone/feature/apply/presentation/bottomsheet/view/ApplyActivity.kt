/*
 * Runs a job-apply flow inside a bottom sheet. It reads the apply type details and the
 * screening-question flag from the launching intent, passes them to the presenter and the shared
 * view model, and starts navigation through ApplyFormsNavigator. Presenter callbacks set
 * resultCode and push the latest status into applyStatusStack, and finishAfterTransition returns
 * both to the caller in a result intent. The created job application is kept in
 * jobApplicationStack and replayed each time the nav controller reaches the native form.
 * Permission requests and results pass between the delegate and the last child fragment of the
 * primary navigation fragment, and both stacks survive through instance state.
 */
package com.stepstone.feature.apply.presentation.bottomsheet.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import applypresenter.ApplyPresenter
import applypresenter.ApplyView
import app.models.ApplyStatusModel
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.common.entrypoint.SCApplyTypeDetails
import com.stepstone.base.common.entrypoint.SCNativeApplyTypeDetails
import com.stepstone.base.core.common.extension.exhaustive
import com.stepstone.base.core.common.extension.toDebugString
import com.stepstone.base.core.permissions.presentation.SCSystemPermissionsInteractionDelegateImpl
import com.stepstone.base.util.SCRequestPermissionUtil
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.feature.apply.presentation.bottomsheet.navigator.ApplyFormsNavigator
import com.stepstone.feature.apply.presentation.bottomsheet.viewmodel.ApplySharedViewModel
import com.stepstone.questionnaire.domain.model.form.QuestionModel
import injection.ScopedInjector
import app.jobapplication.model.SCJobApplicationSuccessfulModel as JobApplicationSuccess
import app.permission.PermissionListener
import app.permission.PermissionModel
import app.permission.PermissionResultListener
import com.stepstone.base.core.permissions.presentation.PermissionsDelegate
import com.stepstone.base.core.permissions.presentation.PermissionsView
import resources.R
import state.BehaviorState
import toothpick.config.Module
import toothpick.ktp.delegate.inject
import com.stepstone.feature.apply.di.ApplyActivityModule

private const val SCREENING_QUESTIONS_AVAILABLE_EXTRA = "screeningQuestionsAvaiable"

private const val APPLY_TYPE_DETAILS_EXTRA = "applyTypeDetails"

private const val APPLY_STATUS_STATE = "applyStatus"
private const val JOB_APPLICATION_STATE = "jobApplication"

/**
 * Result codes sent to the caller: SEND after a completed apply and the in-progress code after a
 * pending one.
 */
private const val PERMISSIONS_REQUEST_CODE = 15

private const val SEND = 1020
private const val APPLY_MODAL_RESULT_APPLY_INPROGRESS = 1017

/**
 * The delegate defaults to the instance from ScopedInjector, and the class implements
 * PermissionsDelegate by forwarding to it, apart from the members overridden below.
 */
class ApplyActivity(
    private val permissionsDelegate: PermissionsDelegate = ScopedInjector.getInstance(SCSystemPermissionsInteractionDelegateImpl::class.java)
) : SCActivity(), ApplyView, PermissionResultListener, ApplyActivityView, ApplyActivityInterface, PermissionsDelegate by permissionsDelegate {

    /**
     * Starts as RESULT_CANCELED, and the last presenter callback before finishing decides the
     * value. For example, onApplyPending followed by onApplyStatusUpdated ends at RESULT_OK.
     */
    private var resultCode = RESULT_CANCELED

    private val presenter by inject<ApplyPresenter>()

    private val requestPermissionUtil: SCRequestPermissionUtil by inject()

    /**
     * A missing extra, or one that is not SCApplyTypeDetails, throws with a debug dump of the
     * intent. Because onCreate reads this first, a bad intent fails at start-up.
     */
    private val applyTypeDetails by lazy {
        intent?.extras?.get(APPLY_TYPE_DETAILS_EXTRA) as? SCApplyTypeDetails
            ?: throw IllegalArgumentException("Value for key '$APPLY_TYPE_DETAILS_EXTRA' was null. Key present: '${intent?.extras?.containsKey(APPLY_TYPE_DETAILS_EXTRA)}'. Intent: $intent, intent extras: ${intent?.extras.toDebugString()}")
    }

    /**
     * This is null when the extra is absent or is not a Boolean, and it is passed to
     * navigateToApply as it is.
     */
    private val screeningQuestionsAvailable by lazy {
        intent?.extras?.get(SCREENING_QUESTIONS_AVAILABLE_EXTRA) as? Boolean
    }

    /**
     * The view model is scoped to this activity, so fragments that request it with the activity as
     * owner get the same instance.
     */
    private val applySharedViewModel by lazy {
        ViewModelProvider(this, ScopedInjector.getInstance(ViewModelFactory::class.java))
            .get(ApplySharedViewModel::class.java)
    }

    private val applyFormsNavigator by inject<ApplyFormsNavigator>()

    /**
     * Read through get(), which may give null. These are written by the presenter callbacks and
     * restoreState, and emptied in onDestroy.
     */
    private val applyStatusStack = BehaviorState<ApplyStatusModel>()
    val jobApplicationStack = BehaviorState<JobApplicationSuccess>()

    private val navController by lazy {
        findNavController(R.id.applyNavHostFragment)
    }

    /**
     * The listener is held in a field so that onStop removes the same instance that onStart added.
     */
    private val destinationListener = NavController.OnDestinationChangedListener { controller, destination, arguments ->
        onDestinationChanged(controller, destination, arguments)
    }

    object IntentBuilder {
        @JvmStatic
        fun newIntent(
            context: Context,
            applyTypeDetails: SCApplyTypeDetails,
            screeningQuestionsAvailable: Boolean
        ): Intent {
            return Intent(context, ApplyActivity::class.java).apply {
                putExtra(APPLY_TYPE_DETAILS_EXTRA, applyTypeDetails)
                putExtra(SCREENING_QUESTIONS_AVAILABLE_EXTRA, screeningQuestionsAvailable)
            }
        }
    }

    /**
     * Seeds the stack from the intent only when its status is non-null, but always reports the job
     * id and the status, which may be null, to the presenter.
     */
    private fun syncApplyStatus() {
        applyTypeDetails.applyData().applyStatus?.let { applyStatusStack.set(it) }
        presenter.updateStatus(applyTypeDetails.applyData().jobId, applyTypeDetails.applyData().applyStatus)
    }

    /**
     * Only the native form destination replays the job application, so that screen gets it again;
     * every other destination is ignored.
     */
    private fun onDestinationChanged(controller: NavController, destination: NavDestination, bundle: Bundle?) {
        when (destination.id) {
            R.id.nativeForm ->
                jobApplicationStack.replay()
        }
    }

    private fun onSharedViewModelEvent(event: ApplySharedViewModel.Event) {
        when (event) {
            is ApplySharedViewModel.Event.Finish -> finishWithResult()
            is ApplySharedViewModel.Event.Back -> onBackPressed()
        }.exhaustive
    }

    private fun buildPermissionModel(permission: String, requestCode: Int): PermissionModel {
        return PermissionModel(
            permission,
            requestCode,
            R.string.generic_grant_permission_files_message
        )
    }

    /**
     * Unlike the pending and updated callbacks, this one finishes at once.
     */
    override fun onApplyCompleted(applyStatusModel: ApplyStatusModel) {
        resultCode = SEND
        applyStatusStack.set(applyStatusModel)
        finishWithResult()
    }

    /**
     * The status is also written into the intent's apply data, so saveApplyStatus persists it when
     * the activity finishes.
     */
    override fun onApplyPending(applyStatusModel: ApplyStatusModel) {
        resultCode = APPLY_MODAL_RESULT_APPLY_INPROGRESS
        applyTypeDetails.applyData().applyStatus = applyStatusModel
        applyStatusStack.set(applyStatusModel)
    }

    /**
     * The stack is left unchanged, so the result intent carries whatever status it held before,
     * while the apply data takes the given status, which may be null.
     */
    override fun onApplyCancelled(applyStatusModel: ApplyStatusModel?) {
        presenter.cancelApply()
        resultCode = RESULT_OK
        applyTypeDetails.applyData().applyStatus = applyStatusModel
    }

    override fun onJobApplicationCreated(jobApplication: JobApplicationSuccess) {
        jobApplicationStack.set(jobApplication)

        // Navigation happens only when a redirect URL is present, and it uses the id of the
        // application just stored.
        jobApplication.redirectUrl?.let { openNativeForm(it) }
    }

    override fun finish() {
        super.finish()
        // Passing 0 for both animations turns off the exit animation.
        overridePendingTransition(0, 0)
    }

    /**
     * Saves the apply data and sets the result, but makes no super call. Among the shown code,
     * only finishAfterTransitionSuper reaches the platform's version.
     */
    override fun finishAfterTransition() {
        presenter.saveApplyStatus(applyTypeDetails.applyData())
        setResult(
            resultCode,
            createResultIntent(applyStatusStack.get())
        )
        val currentNavHostFragment = supportFragmentManager.primaryNavigationFragment
        val applyErrorView = currentNavHostFragment?.childFragmentManager?.fragments?.firstOrNull()
        // Only the first child fragment is checked, and it is told to close only when it is an
        // ApplyErrorView.
        if (applyErrorView is ApplyErrorView) {
            applyErrorView.onCloseRequested()
        }
    }

    override fun onPermissionResult(permission: String) {
        // READ_EXTERNAL_STORAGE requests read access, and any other value requests write access.
        // Both use code 15 and the same message.
        when (permission) {
            Manifest.permission.READ_EXTERNAL_STORAGE ->
                permissionsDelegate.requestPermission(
                    buildPermissionModel(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        PERMISSIONS_REQUEST_CODE
                    )
                )

            else -> permissionsDelegate.requestPermission(
                buildPermissionModel(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    PERMISSIONS_REQUEST_CODE
                )
            )
        }
    }

    /**
     * Shows the settings notification with the model's message, then reports the grant to the last
     * child fragment if it is a PermissionListener.
     */
    override fun onPermissionRequested(permissionModel: PermissionModel) {
        requestPermissionUtil.showSettingsNotification(
            permissionModel.deniedPermissionMessage
        )
        val currentNavHostFragment = supportFragmentManager.primaryNavigationFragment
        val fragment = currentNavHostFragment?.childFragmentManager?.fragments?.lastOrNull()
        (fragment as? PermissionListener)?.onPermissionGranted(permissionModel)
    }

    override fun onRetryApply() {
        // Does nothing when the apply data has no retry data.
        applyTypeDetails.applyData().retryData?.let {
            presenter.retryApply(applyTypeDetails.applyData().jobId, it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val currentNavHostFragment = supportFragmentManager.primaryNavigationFragment
        val fragment = currentNavHostFragment?.childFragmentManager?.fragments?.lastOrNull()
        // The result is forwarded only to a last child fragment that is both a PermissionListener
        // and attached.
        if (fragment is PermissionListener && fragment.isAdded) fragment.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar is set before super.onCreate runs.
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)

        super.onCreate(savedInstanceState)

        presenter.attachView(this)
        presenter.initialize(applyTypeDetails.applyData().jobId)
        applySharedViewModel.setApplyTypeDetails(applyTypeDetails)
        observeViewModel()

        // The restore runs before syncApplyStatus, so a non-null status from the intent replaces
        // the restored one in the stack.
        savedInstanceState?.let {
            restoreState(it)
        }
        // The layout must exist before navController is first used, which happens in
        // startNavigation or in onStart.
        setContentView(R.layout.sc_activity_bottom_sheet_apply)
        // onBottomSheetReady resumes this transition.
        postponeEnterTransition()
        startNavigation()
        syncApplyStatus()
        permissionsDelegate.attachView(this)
    }

    public override fun onDestroy() {
        presenter.detachView()
        permissionsDelegate.onDestroy()
        applyStatusStack.clear()
        jobApplicationStack.clear()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionsDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun attachView(view: PermissionsView) {
        permissionsDelegate.attachView(view)
    }

    override fun onResume() {
        super.onResume()
        // With no status from the presenter, a non-native apply is finished at once with the
        // current result.
        if (presenter.getStatus() == null && applyTypeDetails !is SCNativeApplyTypeDetails) {
            finishAfterTransition()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Null values are saved as well, and restoreState skips them.
        outState.putSerializable(APPLY_STATUS_STATE, applyStatusStack.get())
        outState.putSerializable(JOB_APPLICATION_STATE, jobApplicationStack.get())
    }

    override fun onStart() {
        super.onStart()
        // NavController reports the current destination to a newly added listener when its back
        // stack is non-empty. Returning to the native form after onStop therefore replays the job
        // application again.
        navController.addOnDestinationChangedListener(destinationListener)
    }

    override fun onStop() {
        super.onStop()
        navController.removeOnDestinationChangedListener(destinationListener)
    }

    override fun onPermissionRationale(permissionModel: PermissionModel) {
        permissionsDelegate.onPermissionRationale(permissionModel)
    }

    override fun onPermissionDenied(permissionModel: PermissionModel) {
        val currentNavHostFragment = supportFragmentManager.primaryNavigationFragment
        val fragment = currentNavHostFragment?.childFragmentManager?.fragments?.lastOrNull()
        (fragment as? PermissionListener)?.onPermissionDenied(permissionModel)
    }

    override fun supportsOrientationLock(): Boolean = false

    /**
     * These modules configure the scope from which the injected fields are resolved.
     */
    override fun getToothpickModules(): List<Module> = listOf(ApplyActivityModule())

    override fun onApplyStatusUpdated(applyStatusModel: ApplyStatusModel) {
        resultCode = RESULT_OK
        applyStatusStack.set(applyStatusModel)
        applyTypeDetails.applyData().applyStatus = applyStatusModel
    }

    /**
     * Both entry points set RESULT_OK and write the status into the stack and the apply data.
     */
    override fun setApplyStatus(status: ApplyStatusModel) = onApplyStatusUpdated(status)

    override fun onOrientationChanged() {
        presenter.onOrientationChanged(
            applyTypeDetails.applyData()
        )
    }

    private fun restoreState(savedInstanceState: Bundle) {
        if (savedInstanceState.containsKey(APPLY_STATUS_STATE)) {
            (savedInstanceState.getSerializable(APPLY_STATUS_STATE))?.let {
                // The casts match the types that onSaveInstanceState wrote under these keys.
                applyStatusStack.set(it as ApplyStatusModel)
            }
        }
        if (savedInstanceState.containsKey(JOB_APPLICATION_STATE)) {
            (savedInstanceState.getSerializable(JOB_APPLICATION_STATE))?.let {
                jobApplicationStack.set(it as JobApplicationSuccess)
            }
        }
    }

    private fun startNavigation() {
        applyFormsNavigator.navigateToApply(screeningQuestionsAvailable)
    }

    /**
     * The result uses the same key as the saved instance state.
     */
    private fun createResultIntent(applyStatusModel: ApplyStatusModel?) = Intent()
        .putExtra(APPLY_STATUS_STATE, applyStatusModel)

    private fun finishWithResult() {
        finishAfterTransition()
    }

    private fun openNativeForm(uri: String) {
        // Passes a null id when no job application has been stored yet.
        applyFormsNavigator.navigateToATSi(uri, jobApplicationStack.get()?.id)
    }

    private fun showQuestions(screeningQuestions: List<QuestionModel>) {
        applyFormsNavigator.navigateToQuestions(screeningQuestions)
    }

    override fun onScreeningQuestions(questions: List<QuestionModel>) {
        showQuestions(questions)
    }

    override fun onBottomSheetReady() {
        startPostponedEnterTransition()
    }

    private fun observeViewModel() {
        // The observer is bound to this activity's lifecycle, so events are delivered only while
        // the activity is active.
        applySharedViewModel.events.observe(this) {
            onSharedViewModelEvent(it)
        }
    }

    fun finishAfterTransitionSuper() {
        super.finishAfterTransition()
    }
}
