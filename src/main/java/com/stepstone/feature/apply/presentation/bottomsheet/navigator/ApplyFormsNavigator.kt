/*
 * Drives the apply bottom sheet's navigation graph, hosted in the activity's applyNavHostFragment.
 * Each method calls one lazily found NavController with a Bundle of arguments and either a fixed
 * action id or, for navigateToDestination, an id the caller gives. Most transitions also pass
 * FragmentNavigatorExtras that pair the sheet view and the button layout with their shared-element
 * transition names, so both views animate across the fragment change. navigateToApply is
 * different: it replaces the whole graph with setGraph instead of moving within the current one.
 */
package com.stepstone.feature.apply.presentation.bottomsheet.navigator

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import resources.R
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.questionnaire.domain.model.form.QuestionModel
import toothpick.InjectConstructor

@InjectConstructor
class ApplyFormsNavigator(private val activity: SCActivity) {

    /**
     * Resolved on first access rather than at construction, so this navigator can be built before
     * the activity's layout exists; findNavController throws IllegalStateException if no
     * NavController is attached to that view when it is first used.
     */
    private val navController: NavController by lazy {
        Navigation.findNavController(activity, R.id.applyNavHostFragment)
    }

    fun navigateToPreparingStateAndClose() {
        // closeWhenSwipingDown is always sent as true here, and it is the only argument this
        // destination receives.
        navController.navigate(
            R.id.toPreparingStateAndClose, bundleOf(
                "closeWhenSwipingDown" to true
            )
        )
    }

    fun navigateToErrorLoading() {
        // Each view is paired with a transition name, and the receiving fragment must use the same
        // names for the shared-element animation to match; every transition method below builds
        // the same two pairs afresh.
        val extras = FragmentNavigatorExtras(
            activity.findViewById<View>(R.id.applyBottomSheetView) to activity.getString(R.string.sc_transition_bottom_sheet),
            activity.findViewById<View>(R.id.applyButtonLayout) to activity.getString(R.string.sc_transition_bottom_sheet_button)
        )
        // An empty Bundle is sent, so this transition carries only the shared elements.
        navController.navigate(R.id.errorToLoadingTransition, bundleOf(), null, extras)
    }

    fun navigateToATSi(url: String, jobApplicationId: String?) {
        val extras = FragmentNavigatorExtras(
            activity.findViewById<View>(R.id.applyBottomSheetView) to activity.getString(R.string.sc_transition_bottom_sheet),
            activity.findViewById<View>(R.id.applyButtonLayout) to activity.getString(R.string.sc_transition_bottom_sheet_button)
        )

        // jobApplicationId may be null, and bundleOf then stores a null entry, so the destination
        // finds the key present but with no value.
        navController.navigate(
            R.id.nativeToATSiTransition, bundleOf(
                "redirectUrl" to url,
                "jobApplicationId" to jobApplicationId
            ), null, extras
        )
    }

    fun navigateToQuestions(questions: List<QuestionModel>) {
        // Kept in a local because it serves both as a shared element and as the source of the
        // height argument below.
        val bottomSheetView: View = activity.findViewById(R.id.applyBottomSheetView)
        val extras = FragmentNavigatorExtras(
            bottomSheetView to activity.getString(R.string.sc_transition_bottom_sheet),
            activity.findViewById<View>(R.id.applyButtonLayout) to activity.getString(R.string.sc_transition_bottom_sheet_button)
        )
        // bottomsheetheight is the sheet's height in pixels at call time, and it is 0 if the view
        // has not been laid out yet. The list goes in as an array, which bundleOf accepts only for
        // element types a Bundle can hold, such as Parcelable or Serializable; otherwise it throws
        // IllegalArgumentException.
        navController.navigate(
            R.id.nativeToQuestionsTransition, bundleOf(
                "questions" to questions.toTypedArray(),
                "bottomsheetheight" to bottomSheetView.height
            ), null, extras
        )
    }

    /**
     * A null flag becomes false, so the start destination always receives a Boolean.
     */
    fun navigateToApply(screeningQuestionsAvailable: Boolean?) {
        // Replaces the graph with the apply flow (res/xml: Debian's aapt knows no res/navigation), passing the start arguments
        navController.setGraph(R.xml.navigation_apply, bundleOf(
            "screeningQuestionsAvailable" to (screeningQuestionsAvailable ?: false)
        ))

    }

    fun navigateToEmbedded() {
        val extras = FragmentNavigatorExtras(
            activity.findViewById<View>(R.id.applyBottomSheetView) to activity.getString(R.string.sc_transition_bottom_sheet),
            activity.findViewById<View>(R.id.applyButtonLayout) to activity.getString(R.string.sc_transition_bottom_sheet_button)
        )
        navController.navigate(R.id.preparingToEmbeddedTransition, bundleOf(), null, extras)
    }

    fun navigateToError() {
        val extras = FragmentNavigatorExtras(
            activity.findViewById<View>(R.id.applyBottomSheetView) to activity.getString(R.string.sc_transition_bottom_sheet),
            activity.findViewById<View>(R.id.applyButtonLayout) to activity.getString(R.string.sc_transition_bottom_sheet_button)
        )
        navController.navigate(R.id.loadingToErrorTransition, bundleOf(), null, extras)
    }

    fun navigateToLoading() {
        val extras = FragmentNavigatorExtras(
            activity.findViewById<View>(R.id.applyBottomSheetView) to activity.getString(R.string.sc_transition_bottom_sheet),
            activity.findViewById<View>(R.id.applyButtonLayout) to activity.getString(R.string.sc_transition_bottom_sheet_button)
        )
        navController.navigate(R.id.preparingToLoadingTransition, bundleOf(), null, extras)
    }

    /**
     * The caller chooses the destination or action id, and only screeningQuestionsAvailable is
     * sent; unlike in navigateToApply, it can't be null here.
     */
    fun navigateToDestination(screeningQuestionsAvailable: Boolean, destinationId: Int) {
        val extras = FragmentNavigatorExtras(
            activity.findViewById<View>(R.id.applyBottomSheetView) to activity.getString(R.string.sc_transition_bottom_sheet),
            activity.findViewById<View>(R.id.applyButtonLayout) to activity.getString(R.string.sc_transition_bottom_sheet_button)
        )
        navController.navigate(
            destinationId, bundleOf(
                "screeningQuestionsAvailable" to screeningQuestionsAvailable
            ), null, extras
        )
    }

}
