/*
 * Hosts an external application form in a web view inside the apply bottom sheet, loading a
 * redirect URL taken from the fragment arguments. The listing, apply type and apply source come
 * from a shared view model scoped to the activity, while the job application id is optional. The
 * header action, the error-state retry and the positive button of the mark-as-applied dialog each
 * restart the apply through startApply with the same three values. The dialog and the back-press
 * callback set up while the view exists are dismissed and removed in onDestroyView.
 */
package com.stepstone.feature.apply.presentation.bottomsheet.view.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import com.stepstone.base.common.entrypoint.SCApplyTypeDetails
import com.stepstone.base.core.common.extension.toDebugString
import com.stepstone.base.core.ui.utils.extensions.setOnSafeClickListener
import com.stepstone.base.core.ui.utils.webview.SCWebView
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.feature.apply.presentation.bottomsheet.animator.ApplyAtsiFragmentAnimator
import com.stepstone.feature.apply.presentation.bottomsheet.animator.ApplyFormsAnimatorProvider
import com.stepstone.feature.apply.presentation.bottomsheet.view.component.callbacks.ApplyErrorStateCallbacks
import com.stepstone.feature.apply.presentation.bottomsheet.viewmodel.ApplySharedViewModel
import dialog.DialogFactory
import injection.getScopedInstance
import app.models.ApplyStatusModel
import resources.R
import state.BehaviorState
import toothpick.ktp.delegate.inject

class ApplyAtsiFragment : AbstractApplyWebViewFragment() {

    private val applyTypeDetails: SCApplyTypeDetails by lazy {
        sharedViewModel.applyTypeDetails
    }

    /**
     * Throws on first access if the argument is missing or not a String; the message reports
     * whether the key was present and dumps the whole bundle.
     */
    private val redirectUrl: String by lazy {
        (arguments?.get("redirectUrl") as? String) ?: throw IllegalArgumentException("Value for key 'redirectUrl' was null. Key present: '${arguments?.containsKey("redirectUrl")}'. Arguments: ${arguments.toDebugString()}")
    }

    /**
     * Null when absent or not a String; it is passed unchanged to startApply and to the success
     * screen.
     */
    private val jobApplicationId: String? by lazy {
        (arguments?.get("jobApplicationId") as? String)
    }

    private val applyFormsAnimatorProvider: ApplyFormsAnimatorProvider by inject()

    private val animator: ApplyAtsiFragmentAnimator by lazy {
        applyFormsAnimatorProvider.provideAtsiAnimator()
    }

    /**
     * Obtained from the activity's ViewModelProvider, so every fragment of the same activity using
     * this factory gets the same instance.
     */
    private val sharedViewModel: ApplySharedViewModel by lazy {
        ViewModelProvider(requireActivity(), getScopedInstance(ViewModelFactory::class.java)).get(ApplySharedViewModel::class.java)
    }

    /**
     * Keeps the mark-as-applied dialog so onDestroyView can dismiss it; cancelling the dialog
     * empties it.
     */
    private var dialogHolder = BehaviorState<Dialog>()

    /**
     * Enabled from the start, so every back press opens the exit confirmation instead. On confirm
     * it disables itself before re-dispatching the back press; otherwise the dispatcher would
     * route it here again and reopen the dialog.
     */
    private val backPressedHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            DialogFactory.createExitConfirmationDialog(requireContext()) {
                isEnabled = false
                scActivity?.onBackPressed()
            }.show()
        }
    }

    private fun adjustLayoutHeights() = with(binding) {
        // Collapse the navigation bar and let the parent layout fill the available height
        navigationBarView.updateLayoutParams<ViewGroup.LayoutParams> {
            height = 0
        }
        applyFragmentParentLayout.updateLayoutParams<ViewGroup.LayoutParams> {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Removing the bottom padding, together with the zero-height navigation bar, lets the
        // sheet content reach the bottom edge.
        applyBottomSheetView.updatePadding(bottom = 0)
    }

    private fun provideMarkAsAppliedPopupBehaviour() {
        // Each tap outside the sheet builds a new dialog and puts it in the holder.
        dialogHolder.set(
            DialogFactory.createMarkAsAppliedDialog(
                requireContext(),
                positiveAction = {
                    startApply(applyTypeDetails.listing, applyTypeDetails.applyType, jobApplicationId)
                },
                negativeAction = {
                    sharedViewModel.closeApply()
                },
                cancelAction = {
                    dialogHolder.clear()
                }
            )
        )

        dialogHolder.withValue { it.show() }
    }

    private fun setupBottomSheetCallbacks() {
        binding.applyBottomSheetView.setCallbacks(
            ApplyErrorStateCallbacks(requireContext(), binding.header,
                retryCallback = {
                    startApply(applyTypeDetails.listing, applyTypeDetails.applyType, jobApplicationId)
                },
                tryAgainLaterCallback = {
                    sharedViewModel.closeApply()
                }).apply {
                setupErrorEmptyState()
            }
        )
    }

    private fun setupViews() = with(binding) {
        header.setActionVisible(true)
        header.setOnActionClickListener {
            startApply(applyTypeDetails.listing, applyTypeDetails.applyType, jobApplicationId)
        }
        setupBottomSheetCallbacks()
    }

    override fun submitApplication() {
        embeddedPresenter.submitApplication(applyTypeDetails.listing, applyTypeDetails.applyType)
    }

    override fun onNextStep(applyStatus: ApplyStatusModel?, nextStep: String?) {
        bottomSheetListener?.onApplyStatusUpdated(applyStatus)
        // Only the status is forwarded; nextStep is ignored and the success screen is always
        // shown.
        navigator.showSuccessScreen(applyTypeDetails.listing, binding.applyBottomSheetView, "0", jobApplicationId, applyTypeDetails.applySource)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enter transition stays held until startPostponedEnterTransition is called for this
        // fragment.
        postponeEnterTransition()
    }


    override fun onDestroyView() {
        super.onDestroyView()

        dialogHolder.withValue {
            it.dismiss()
        }
        // Emptied after dismissing so the holder keeps no dialog tied to the destroyed view.
        dialogHolder.clear()
        // Without this the callback would keep intercepting back presses after the view is gone.
        // onViewCreated adds it again when the view is recreated.
        backPressedHandler.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host is ignored by updateHeaderHost, so null simply sets the fixed title.
        updateHeaderHost(null)
        adjustLayoutHeights()
        setupViews()
        binding.applyOutsideBottomSheetView.setOnSafeClickListener(::provideMarkAsAppliedPopupBehaviour)
        animator.prepareTransitions(this)
        // If scActivity is null, no back-press callback is registered.
        scActivity?.onBackPressedDispatcher?.addCallback(backPressedHandler)
    }

    override fun initComponents() {
        // First access to redirectUrl happens here, so a missing argument fails at this point.
        val webView = SCWebView(activityContext, null)
        webView.loadUrl(redirectUrl)
        attachWebView(webView)
    }

    /**
     * The title is the same step-2 string whatever host is passed.
     */
    override fun updateHeaderHost(host: String?) {
        binding.header.setTitle(resources.getString(R.string.apply_step_2_title))
    }

    override fun onWebViewSetup() {}

    /**
     * A no-op when the holder has no web view.
     */
    fun setCoordinatorTouchPassingEnabled(enabled: Boolean) {
        (webViewHolder.get() as SCWebView?)?.setCoordinatorLayoutTouchPassingEnabled(enabled)
    }

    override fun finishApply() {
        // The forms navigator closes only once the end-state animation calls back.
        animator.applyEndState(this) {
            applyFormsNavigator.close()
        }
    }
}
