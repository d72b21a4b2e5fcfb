package com.stepstone.feature.apply.presentation.bottomsheet.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.stepstone.base.common.entrypoint.SCNativeApplyTypeDetails
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.feature.apply.presentation.bottomsheet.animator.ApplyFormsAnimatorProvider
import com.stepstone.feature.apply.presentation.bottomsheet.animator.ApplyPreparingStateAnimator
import com.stepstone.feature.apply.presentation.bottomsheet.navigator.ApplyFormsNavigator
import com.stepstone.feature.apply.presentation.bottomsheet.view.ApplyActivity
import com.stepstone.feature.apply.presentation.bottomsheet.viewmodel.ApplySharedViewModel
import databinding.ApplyPreparingStateBinding
import injection.ScopedInjector
import resources.R
import toothpick.ktp.delegate.inject

private const val CLOSE_WHEN_SWIPING_DOWN = "closeWhenSwipingDown"

/**
 * First screen of the apply sheet (start of its navigation graph): shows the sheet with the apply
 * button as the job ad left it, then moves on to loading the form (native apply) or to the
 * embedded web form (other apply types). Reached again through toPreparingStateAndClose, it slides
 * the sheet down and closes the apply screen with its result.
 */
internal class ApplyPreparingStateFragment : SCFragment() {

    private val applyFormsNavigator: ApplyFormsNavigator by inject()

    private val applyFormsAnimatorProvider: ApplyFormsAnimatorProvider by inject()

    lateinit var binding: ApplyPreparingStateBinding

    /** Gives the apply button the properties of the job's apply status; first read once the view exists. */
    private val animator: ApplyPreparingStateAnimator by lazy {
        applyFormsAnimatorProvider.providePreparingStateAnimator(sharedViewModel.applyTypeDetails)
    }

    /**
     * Scoped to the activity, which sets the apply type details before the graph starts.
     */
    private val sharedViewModel: ApplySharedViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ScopedInjector.getInstance(ViewModelFactory::class.java)
        ).get(ApplySharedViewModel::class.java)
    }

    override fun getLayoutResId(): Int = R.layout.apply_preparing_state_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enter transition waits for the apply button's properties (setupApplyButton)
        postponeEnterTransition()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ApplyPreparingStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        animator.setupApplyButton(this)
        if (arguments?.getBoolean(CLOSE_WHEN_SWIPING_DOWN) == true) {
            binding.applyBottomSheetView.hideAndThen { closeFlow() }
        } else if (savedInstanceState == null) {
            // Navigating once the view is attached, so the shared elements can be found
            view.post { if (isAdded) proceed() }
        }
    }

    private fun proceed() {
        if (sharedViewModel.applyTypeDetails is SCNativeApplyTypeDetails) {
            applyFormsNavigator.navigateToLoading()
        } else {
            applyFormsNavigator.navigateToEmbedded()
        }
    }

    private fun closeFlow() {
        val activity = activity as? ApplyActivity ?: return
        // Sets the apply result, then closes with the return transition
        activity.finishAfterTransition()
        activity.finishAfterTransitionSuper()
    }
}
