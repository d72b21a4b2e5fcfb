/*
 * Runs the screening-questions step of an apply bottom sheet on top of a questionnaire form, and
 * sends the application when the apply button is tapped. onCreateView builds two bindings over one
 * view tree. onViewCreated then sets up the header, the apply button and the privacy policy,
 * prepares the sheet, registers a back handler and starts observing the view model. An
 * activity-scoped shared view model supplies the apply-type details and the job application model.
 * The fragment's own view model sends the application and emits navigation, message and button
 * states that drive the UI.
 */
package com.stepstone.feature.apply.presentation.bottomsheet.view.fragment

import databinding.ApplyFormBinding
import databinding.ApplyScreeningQuestionsBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import app.models.ApplyStatusModel
import resources.R
import com.stepstone.base.common.entrypoint.SCApplyTypeDetails
import com.stepstone.base.core.common.extension.exhaustive
import com.stepstone.base.core.ui.utils.extensions.setOnSafeClickListener
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.base.util.message.NotificationMessage
import com.stepstone.base.util.message.SCNotificationUtil
import com.stepstone.feature.apply.presentation.bottomsheet.animator.ApplyFormsAnimatorProvider
import com.stepstone.feature.apply.presentation.bottomsheet.animator.ApplyScreeningQuestionsAnimator
import com.stepstone.feature.apply.presentation.bottomsheet.navigator.ApplyFormsNavigator
import com.stepstone.feature.apply.presentation.bottomsheet.navigator.ApplyNavigator
import com.stepstone.feature.apply.presentation.bottomsheet.view.ApplyActivityInterface
import com.stepstone.feature.apply.presentation.bottomsheet.view.ApplyErrorView
import com.stepstone.feature.apply.presentation.bottomsheet.viewmodel.ApplyScreeningQuestionsViewModel
import com.stepstone.feature.apply.presentation.bottomsheet.viewmodel.ApplyScreeningQuestionsViewModel.ButtonState
import com.stepstone.feature.apply.presentation.bottomsheet.viewmodel.ApplyScreeningQuestionsViewModel.State
import com.stepstone.feature.apply.presentation.bottomsheet.viewmodel.ApplySharedViewModel
import com.stepstone.questionnaire.presentation.form.QuestionnaireFormFragment
import dialog.DialogFactory
import toothpick.ktp.delegate.EagerDelegateProvider
import app.logging.Logger
import injection.ScopedInjector

class ApplyScreeningQuestionsFragment : QuestionnaireFormFragment(), ApplyErrorView {

    /**
     * Resolved on first access, which needs an attached activity because it goes through the
     * shared view model.
     */
    private val applyTypeDetails: SCApplyTypeDetails by lazy { applySharedViewModel.applyTypeDetails }

    /**
     * Scoped to the activity, so every fragment in the same activity receives this same instance
     * and its application data.
     */
    private val applySharedViewModel by lazy {
        ViewModelProvider(requireActivity(), ScopedInjector.getInstance(ViewModelFactory::class.java))[ApplySharedViewModel::class.java]
    }

    private val viewModel: ApplyScreeningQuestionsViewModel by lazy {
        // From the activity's scope, which holds the apply sheet's bindings (the application's sender)
        ViewModelProvider(this, ScopedInjector.get(ViewModelFactory::class.java, requireActivity()))[ApplyScreeningQuestionsViewModel::class.java]
    }

    private val applyFormsAnimatorProvider: ApplyFormsAnimatorProvider by EagerDelegateProvider(ApplyFormsAnimatorProvider::class.java)

    /**
     * Built lazily from applyTypeDetails, so its first use also creates the shared view model.
     */
    private val animator: ApplyScreeningQuestionsAnimator by lazy {
        applyFormsAnimatorProvider.createAnimator(applyTypeDetails)
    }

    private val applyFormsNavigator: ApplyFormsNavigator by EagerDelegateProvider(ApplyFormsNavigator::class.java)
    private val notificationUtil: SCNotificationUtil by EagerDelegateProvider(SCNotificationUtil::class.java)
    private val navigator: ApplyNavigator by EagerDelegateProvider(ApplyNavigator::class.java)

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ApplyScreeningQuestionsBinding
    /**
     * Bound to the same root as binding, so both objects reach views in one tree.
     */
    lateinit var bindingForm: ApplyFormBinding

    // Asks for confirmation before leaving the form, then restores the bottom sheet height
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            DialogFactory.createExitDialog(requireContext()) {
                // Disabled inside the dialog callback, so later back presses skip this handler.
                isEnabled = false
                animator.setBottomSheetHeight(
                    this@ApplyScreeningQuestionsFragment,
                    requireArguments().getInt("bottomsheetheight")
                )
            }.show()
        }
    }

    /**
     * Unlike showSuccessIfEligible, this also pushes the status to the host activity before
     * showing the success screen.
     */
    private fun showSuccess(status: ApplyStatusModel, title: String, subtitle: String) {
        // Null when the fragment is not added, and then the status update is silently skipped.
        getActivityView()?.apply {
            setApplyStatus(status)
        }
        with(navigator) {
            showSuccessScreen(
                listing = applyTypeDetails.listing,
                container = binding.applyBottomSheetView,
                title = title,
                subtitle = subtitle,
                onSuccess = applyTypeDetails.onSuccess
            )
        }
    }

    /**
     * Handles the Apply navigation; when the details are not eligible, nothing is shown.
     */
    private fun showSuccessIfEligible(title: String, subtitle: String) {
        if (applyTypeDetails.isEligible()) {
            navigator.showSuccessScreen(
                listing = applyTypeDetails.listing,
                container = binding.applyBottomSheetView,
                title = title,
                subtitle = subtitle,
                onSuccess = applyTypeDetails.onSuccess
            )
        }
    }

    private fun inflatePrivacyPolicy() {
        // Passing formContainer() as root attaches the layout, and initPrivacyPolicy runs only
        // after that so the inflated views exist.
        layoutInflater.inflate(R.layout.apply_screening_questions_privacy_policy, formContainer())
        initPrivacyPolicy()
    }

    /**
     * Disables close and submit while the request runs, so the sheet cannot be closed or submitted
     * again; showApplyButton turns both back on.
     */
    private fun showLoading() {
        binding.closeButton.isEnabled = false
        bindingForm.submitButton.isEnabled = false
        binding.applyButton.visibility = View.GONE
        binding.loadingView.visibility = View.VISIBLE
        binding.loadingView.startLoading()
    }

    private fun showApplyButton(@StringRes textRes: Int) {
        binding.closeButton.isEnabled = true
        bindingForm.submitButton.isEnabled = true
        binding.applyButton.visibility = View.VISIBLE
        binding.applyButton.text = getString(textRes)
        binding.loadingView.visibility = View.GONE
    }

    /**
     * The cast throws ClassCastException if the host context does not implement
     * ApplyActivityInterface.
     */
    private fun getActivityView(): ApplyActivityInterface? = if (isAdded) context as ApplyActivityInterface else null

    /**
     * Close requests take the same exit path as the Exit navigation event.
     */
    override fun onCloseRequested() {
        exitToPreparingState()
    }

    fun exitToPreparingState() {
        // Navigation and closing are passed to the animator as its callback rather than run
        // directly.
        animator.animateExpandButton(this) {
            applyFormsNavigator.navigateToPreparingStateAndClose()
        }
    }

    private fun setupHeader() {
        binding.header.setTitle(resources.getString(R.string.apply_step_2_title))
        binding.header.setBackButtonVisible(true)
    }

    private fun setupApplyButton() {
        binding.applyButton.setOnSafeClickListener { sendApplication() }
    }

    private fun observeEvents() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // bindings used in the handlers stay valid. exhaustive makes the compiler reject an
        // unhandled Navigation subtype.
        viewModel.events.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Navigation -> when (state) {
                    is State.Navigation.Success -> showSuccess(state.status, state.details.title, state.details.subtitle)
                    is State.Navigation.Apply -> showSuccessIfEligible(state.details.title, state.details.subtitle)
                    is State.Navigation.Exit -> exitToPreparingState()
                }.exhaustive
                is State.Info -> showMessage(state.message)
                is State.Error -> showNotification(
                    NotificationMessage(state.message)
                )
            }
        }
    }

    private fun observeLoadingState() {
        // Enabled shows the button with the given text resource, and Loading swaps the button for
        // the spinner.
        viewModel.loadingState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ButtonState.Enabled -> showApplyButton(state.textRes)
                is ButtonState.Loading -> showLoading()
            }
        }
    }

    private fun observeViewModel() {
        observeEvents()
        observeLoadingState()
    }

    private fun sendApplication() {
        // Sends the shared job application model together with the answers currently held by the
        // questionnaire form.
        viewModel.sendApplication(applySharedViewModel.jobApplicationModel, questionnaire())
    }

    private fun showNotification(message: NotificationMessage) {
        notificationUtil.showNotification(message)
    }

    override val layoutResId: Int
        get() = R.layout.apply_screening_questions_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enter transition is held back until something resumes it.
        postponeEnterTransition()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Logger.log("onCreateView: $this")
        trackerManager.track("Creating view for fragment: ${ApplyScreeningQuestionsFragment::class.java.simpleName}")
        binding = ApplyScreeningQuestionsBinding.inflate(inflater, container, false)
        // bind does not inflate; it looks up the form views inside the root that was just
        // inflated.
        bindingForm = ApplyFormBinding.bind(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the callback here matters because onViewCreated adds it again each time a view
        // is created, which would otherwise register duplicates.
        backPressedCallback.remove()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHeader()
        setupApplyButton()
        inflatePrivacyPolicy()
        // Sizes the sheet once the privacy policy is in place.
        animator.prepareBottomSheet(this)
        // If scActivity or its dispatcher is null, no back handler is registered and the exit
        // dialog never appears.
        scActivity?.onBackPressedDispatcher?.addCallback(backPressedCallback)
        // Observers start last, so any replayed state finds the header, the button and the loading
        // view already set up.
        observeViewModel()
    }
}
