/*
 * Shows an error step inside the apply bottom sheet and lets the user either retry or close the
 * sheet. onCreateView inflates the view binding. onViewCreated then registers a back handler,
 * picks an enter transition by whether saved state exists, sets this fragment as the animator's
 * exit callback and wires the retry button. The animator is built from apply type details held in
 * an activity-scoped shared view model, so both lazies resolve only once the fragment is attached.
 * Back presses, outside taps and animator close requests all lead to closeSheet, which animates
 * before navigating away.
 */
package com.stepstone.feature.apply.presentation.bottomsheet.view.fragment

import databinding.ApplyErrorFragmentBinding
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import res.R
import com.stepstone.base.common.entrypoint.SCApplyTypeDetails
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.core.ui.utils.extensions.onClick
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.feature.apply.presentation.bottomsheet.animator.ApplyButtonTextType
import com.stepstone.feature.apply.presentation.bottomsheet.animator.ApplyErrorAnimator
import com.stepstone.feature.apply.presentation.bottomsheet.animator.ApplyFormsAnimatorProvider
import com.stepstone.feature.apply.presentation.bottomsheet.navigator.ApplyFormsNavigator
import com.stepstone.feature.apply.presentation.bottomsheet.view.ApplyActivityView
import com.stepstone.feature.apply.presentation.bottomsheet.view.ApplyErrorView
import com.stepstone.feature.apply.presentation.bottomsheet.viewmodel.ApplySharedViewModel
import toothpick.ktp.delegate.EagerDelegateProvider
import injection.ScopedInjector
import app.logging.Logger

class ApplyErrorFragment: SCFragment(), ApplyErrorView {
    private lateinit var binding: ApplyErrorFragmentBinding
    private var bottomSheetHost: ApplyActivityView? = null
    /**
     * Lazy so the shared view model, and through it requireActivity, is first touched after
     * attachment; reading it while detached throws IllegalStateException.
     */
    private val applyTypeDetails: SCApplyTypeDetails by lazy { sharedViewModel.applyTypeDetails }
    private val applyFormsAnimatorProvider: ApplyFormsAnimatorProvider by EagerDelegateProvider(ApplyFormsAnimatorProvider::class.java)
    private val applyFormsAnimator: ApplyFormsNavigator by EagerDelegateProvider(ApplyFormsNavigator::class.java)
    private val applyFormsNavigator: ApplyFormsNavigator by EagerDelegateProvider(ApplyFormsNavigator::class.java)
    private val sharedViewModel by lazy {
        ViewModelProvider(requireActivity(), ScopedInjector.getInstance(ViewModelFactory::class.java)).get(ApplySharedViewModel::class.java)
    }
    /**
     * Built on first use from the apply type details with the ERROR button text type; the
     * transitions, the exit callback and closeSheet all use this one instance.
     */
    private val animatorController: ApplyErrorAnimator by lazy {
        applyFormsAnimatorProvider.provide(applyTypeDetails, ApplyButtonTextType.ERROR)
    }
    override fun getLayoutResId(): Int = R.layout.apply_error_fragment

    /**
     * Enabled from creation, so while registered it consumes back presses and closes the sheet
     * through the animation rather than the default back behaviour.
     */
    private val backPressedCallback = object: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            closeSheet()
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)

        setupHeader()
    }

    /**
     * A null bundle means a fresh creation and plays the internal enter transition; a restored
     * fragment, such as after a configuration change, plays the external one. Both get
     * expandBottomSheet as the action that opens the sheet.
     */
    private fun setupSheetState(savedInstanceState: Bundle?) {
        if (isFirstCreation(savedInstanceState)) {
            animatorController.performInternalEnterTransition(
                fragment = this,
                bottomSheetExpandAction = ::expandBottomSheet,
            )
        } else {
            animatorController.performExternalEnterTransition(
                fragment = this,
                bottomSheetExpandAction = ::expandBottomSheet,
            )
        }
    }

    private fun setupHeader() {
        val title = resources.getString(R.string.apply_error_title)
        binding.applyHeader.setTitle(title)
        binding.applyHeader.showInfoButton(shouldShowInfoButton = false)
        // Taps on the area outside the sheet close it the same way as the back button.
        binding.applyOutsideBottomSheetView.onClick {
            closeSheet()
        }
    }

    private fun expandBottomSheet() {
        // Notifies the host once the bottom sheet has been laid out
        binding.applyBottomSheetView.addOnLayoutChangeListener(
            object: View.OnLayoutChangeListener {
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
                    // Removed first so later relayouts of the sheet do not call onBottomSheetReady
                    // again; the host is notified once per expand.
                    view.removeOnLayoutChangeListener(this)

                    // When the context was not an Activity the host stays null and the
                    // notification is skipped.
                    bottomSheetHost?.onBottomSheetReady()
                }
            }
        )

        binding.applyBottomSheetView.expand()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only an Activity context is kept as host, and it is expected to implement
        // ApplyActivityView.
        if (context is Activity) {
            bottomSheetHost = (context as ApplyActivityView)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger.d("onCreateView: $this")
        trackerManager.log("Creating view for fragment: ${ApplyErrorFragment::class.java.simpleName}")

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ApplyErrorFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Tied to the view's lifetime, so the callback is only active while a view exists; the
        // next onViewCreated registers it again.
        unregisterBackHandler()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerBackHandler()
        // Runs before bindAnimator, so the enter transition is started before this fragment
        // becomes the animator's exit callback.
        setupSheetState(savedInstanceState)
        bindAnimator()
        setupApplyButton()
    }

    private fun isFirstCreation(savedInstanceState: Bundle?): Boolean =
        savedInstanceState == null

    private fun bindAnimator() {
        animatorController.setExitCallback(this)
    }

    private fun registerBackHandler() {
        // activity is null when detached, in which case nothing is registered and back presses are
        // not intercepted.
        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)
    }

    private fun unregisterBackHandler() {
        backPressedCallback.remove()
    }

    private fun setupApplyButton() {
        binding.applyButton.onClick {
            // Retry moves to the error loading step only when the fragment was created with
            // arguments; with none, the tap does nothing.
            if (arguments != null) {
                applyFormsNavigator.navigateToErrorLoading()
            }
        }
    }

    /**
     * Public so callers other than the back callback, the outside tap and onCloseRequested can
     * reach it; each call starts its own animation.
     */
    fun closeSheet() {
        // Closing is deferred to the animation callback, so the sheet finishes animating before
        // it closes.
        animatorController.expandBottomSheetAnimated(
            fragment = this,
            executeOnFinished = {
                applyFormsAnimator.navigateToPreparingStateAndClose()
            }
        )
    }

    /**
     * Part of ApplyErrorView; routes the request through the same animated close path.
     */
    override fun onCloseRequested() {
        closeSheet()
    }

    /**
     * Runs the block with the binding as receiver and returns its result; a null result raises
     * IllegalStateException with the message shown.
     */
    fun <T> viewBound(doSMth: ApplyErrorFragmentBinding.() -> T): T =
        doSMth.invoke(binding) ?: throw IllegalStateException("ApplyErrorFragmentBinding not initialised")
}
