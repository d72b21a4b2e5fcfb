/*
 * Shows the loading step of the apply bottom sheet: it animates the sheet open, asks a
 * fragment-scoped view model to load the apply form for the job, and sends the user on through the
 * navigator once that view model reports a state. The apply details come from an activity-scoped
 * shared view model, so this step sees the same data as the others in the flow. The host activity
 * is told when the sheet has been laid out. Back presses, the close request and taps outside the
 * sheet all go through one exit path, which animates before the navigator closes the flow.
 */
package com.stepstone.feature.apply.presentation.bottomsheet.view.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.stepstone.base.common.entrypoint.SCApplyTypeDetails
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.core.common.extension.exhaustive
import com.stepstone.base.core.ui.utils.extensions.onClick
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.feature.apply.presentation.bottomsheet.animator.ApplyButtonTextType
import com.stepstone.feature.apply.presentation.bottomsheet.animator.ApplyFormsAnimatorProvider
import com.stepstone.feature.apply.presentation.bottomsheet.animator.ApplyLoadingAnimator
import com.stepstone.feature.apply.presentation.bottomsheet.navigator.ApplyFormsNavigator
import com.stepstone.feature.apply.presentation.bottomsheet.view.ApplyActivityView
import com.stepstone.feature.apply.presentation.bottomsheet.view.ApplyErrorView
import com.stepstone.feature.apply.presentation.bottomsheet.viewmodel.ApplyLoadingViewModel
import com.stepstone.feature.apply.presentation.bottomsheet.viewmodel.ApplySharedViewModel
import databinding.ApplyLoadingBinding
import injection.ScopedInjector
import app.logging.Logger
import resources.R
import toothpick.ktp.delegate.inject

internal class ApplyLoadingFragment : SCFragment(), ApplyErrorView {

    lateinit var binding: ApplyLoadingBinding

    /**
     * Set in onAttach; stays null if the context is not an Activity, and then the sheet-ready
     * notice is skipped.
     */
    private var listener: ApplyActivityView? = null

    /**
     * Lazy, so the shared view model is only resolved on first use, once the fragment has an
     * activity.
     */
    private val applyTypeDetails: SCApplyTypeDetails by lazy {
        sharedViewModel.applyTypeDetails
    }

    private val applyFormsAnimatorProvider: ApplyFormsAnimatorProvider by inject()

    private val applyFormsNavigator: ApplyFormsNavigator by inject()

    /**
     * Built for the LOADING button text; later calls reuse this one animator.
     */
    private val formsAnimator: ApplyLoadingAnimator by lazy {
        applyFormsAnimatorProvider.provideAnimator(applyTypeDetails, ApplyButtonTextType.LOADING)
    }

    private val loadingViewModel: ApplyLoadingViewModel by lazy {
        ViewModelProvider(this, ScopedInjector.getInstance(ViewModelFactory::class.java)).get(ApplyLoadingViewModel::class.java)
    }

    private val sharedViewModel: ApplySharedViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ScopedInjector.getInstance(ViewModelFactory::class.java)
        ).get(ApplySharedViewModel::class.java)
    }

    /**
     * Enabled from the start, so once added it takes every back press while this view exists.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            exitFlow()
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        setupHeader()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            // The cast throws if the host activity does not implement ApplyActivityView.
            listener = context as ApplyActivityView
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        Logger.debug("onCreateView: " + this)
        trackerManager.log("Creating view for fragment: ${ApplyLoadingFragment::class.java.simpleName}")
        binding = ApplyLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the callback added in onViewCreated, so a recreated view does not leave an old
        // handler behind.
        unregisterBackHandler()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before loading starts, so the state posted by loadApplyForm
        // reaches this fragment.
        observeViewModel()
        registerBackHandler()
        observeSheetExpansion(savedInstanceState)
        startAnimation()
        // Uses the job id from the shared apply details as the form to load.
        loadingViewModel.loadApplyForm(applyTypeDetails.applyData().jobId)
    }

    private fun setupHeader() {
        binding.applyHeader.setTitle(resources.getString(R.string.apply_generic_header_title))
        binding.applyHeader.showInfoButton(shouldShowInfoButton = false)

        // The button stays disabled while this step is showing.
        binding.applyButton.isEnabled = false

        binding.applyOutsideBottomSheetView.onClick {
            exitFlow()
        }
    }

    private fun observeViewModel() {
        loadingViewModel.getViewState().observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is ApplyLoadingViewModel.ViewState.ProceedWithTransition -> proceedWithTransition(viewState.transition)
                // This state leads to the error destination, not to another form.
                ApplyLoadingViewModel.ViewState.ProceedToNextForm -> proceedToNextForm()
            }.exhaustive
        }
    }

    private fun observeSheetExpansion(arguments: Bundle?) {
        // A null saved state means a first start, so the sheet opens expanded; after recreation it
        // uses the collapsed variant.
        if (arguments.isFreshStart()) {
            formsAnimator.expandAndApplyExpanded(this, ::expandBottomSheet)
        } else {
            formsAnimator.expandAndApplyCollapsed(this, ::expandBottomSheet)
        }
    }

    private fun Bundle?.isFreshStart() = this == null

    private fun startAnimation() {
        formsAnimator.registerExitCallback(this)
    }

    private fun registerBackHandler() {
        activity?.run {
            onBackPressedDispatcher?.addCallback(backPressedCallback)
        }
    }

    private fun unregisterBackHandler() {
        backPressedCallback.remove()
    }

    override fun getLayoutResId(): Int = R.layout.apply_loading_fragment

    /**
     * The sheet closes only after the exit animation completes.
     */
    fun exitFlow() {
        // The navigator is only called from the animator callback, after the animation.
        formsAnimator.expandSheet(this) {
            applyFormsNavigator.navigateToPreparingStateAndClose()
        }
    }

    override fun onCloseRequested() = exitFlow()

    private fun proceedWithTransition(isNativeForm: Boolean) {
        // Navigation only happens when the fragment has arguments; otherwise the state is ignored.
        if (arguments != null) {
            // The flag picks the destination, and the loading-to-native transition id is passed
            // with it.
            applyFormsNavigator.navigateToDestination(isNativeForm, R.id.loadingToNativeTransition)
        }
    }

    private fun proceedToNextForm() {
        if (arguments != null) {
            applyFormsNavigator.navigateToError()
        }
    }

    private fun expandBottomSheet() {
        // Notify the activity once the bottom sheet has been laid out
        binding.applyBottomSheetView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removing itself on the first layout change means the activity is notified once
                // for each expansion.
                view.removeOnLayoutChangeListener(this)
                listener?.onBottomSheetReady()
            }
        })
        binding.applyBottomSheetView.expand()
    }
}
