/*
 * Drives navigation out of and within the onboarding activity. Login, autocomplete and search
 * screens start for a result with fixed request codes. Registration and going home start a stack
 * of activities with home at the bottom, then finish onboarding. Step changes use a lazily found
 * NavController with the step's target id, or finish the activity when there is none.
 */
package com.stepstone.feature.firstvisit.presentation.navigator

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.Navigation
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.common.entrypoint.SCLoginFlowEntryPoint
import com.stepstone.base.domain.model.SCSocialLoginUserModel
import com.stepstone.base.domain.model.SCUserRegisterModel
import com.stepstone.base.domain.searchtracking.SetSearchSourceUseCase
import com.stepstone.feature.firstvisit.presentation.view.FirstVisitStep
import firstvisitresources.FeatureAnimations
import app.resources3.FeatureIds
import navigation.AutoCompleteIntentFactory
import navigation.DiscoverNavigationFlow
import navigation.HomeIntentFactory
import app.login.LoginProvider
import app.models.AutoSuggestModel
import app.models.ResultState
import scope.ActivityScope
import toothpick.InjectConstructor

@InjectConstructor
@ActivityScope
internal class FirstVisitNavigator(
    private val activity: SCActivity,
    private val loginScreenIntentFactory: DiscoverNavigationFlow,
    private val autoCompleteIntentFactory: AutoCompleteIntentFactory,
    private val homeIntentFactory: HomeIntentFactory,
    private val setSearchSourceUseCase: SetSearchSourceUseCase
) {

    companion object {
        /**
         * One builder serves the whole class, and build() is called on each navigation, giving the
         * same four animations every time.
         */
        private val animationOptions = NavOptions.Builder()
            .setEnterAnim(FeatureAnimations.firstvisit_slide_in)
            .setExitAnim(FeatureAnimations.firstvisit_fade_out)
            .setPopEnterAnim(FeatureAnimations.sc_anim_fade_in)
            .setPopExitAnim(FeatureAnimations.firstvisit_slide_out)
    }

    // The home screen always sits at the bottom of the started activity stack.
    private fun buildIntentStack(vararg additionalIntents: Intent): Array<Intent> {
        val allIntents = mutableListOf<Intent>()

        allIntents.add(homeIntentFactory.createHomeIntent(activity))

        // The search source is set each time a stack is built, so registration and going home both
        // record onboarding as the source.
        setSearchSourceUseCase.execute("MobileAppOnboarding")

        allIntents.addAll(additionalIntents)

        return allIntents.toTypedArray()
    }

    /**
     * Lazy, so the lookup runs on first navigation rather than at construction, and the result is
     * then reused.
     */
    private val navController = lazy { Navigation.findNavController(activity, FeatureIds.firstVisitNavHostFragment) }

    fun openAutoComplete(fragment: Fragment) {
        fragment.startActivityForResult(autoCompleteIntentFactory.createSimpleAutoCompleteIntent(activity, AutoSuggestModel()), 18)
    }

    fun openLoginWithEmail(fragment: Fragment) {
        // Request code 30 is shared by all three login entry points, so the result arrives under
        // the same code whichever one started it.
        fragment.startActivityForResult(loginScreenIntentFactory.createIntent(SCLoginFlowEntryPoint.LoginWithEmail.OnBoardingWelcome), 30)
    }

    fun openSocialLogin(fragment: Fragment, userModel: SCSocialLoginUserModel) {
        fragment.startActivityForResult(
            loginScreenIntentFactory.createIntent(SCLoginFlowEntryPoint.LoginWithUserModel.OnBoardingSocialLogin(userModel)),
            30
        )
    }

    fun openValueProposition(fragment: Fragment) {
        fragment.startActivityForResult(
            loginScreenIntentFactory.createIntent(SCLoginFlowEntryPoint.LoginWithSocialButtons.LoginFromOnboardingValueProposition),
            30
        )
    }

    fun startRegistration(email: String) {
        // Plain registration passes the email in a loading state. The consent variant below adds
        // the locked flag and uses an idle state instead.
        val loginIntent = loginScreenIntentFactory.createIntent(
            SCLoginFlowEntryPoint.LoginWithUserModel.OnBoardingStepsRegistration(
                SCSocialLoginUserModel(
                    SCUserRegisterModel(loginType = LoginProvider.DEFAULT, email = email),
                    ResultState.LoadingState,
                )
            )
        )

        // Home comes first and the login screen last, so login is on top and backing out of it
        // lands on home; finishing drops onboarding from the back stack.
        activity.startActivities(buildIntentStack(loginIntent))
        activity.finish()
    }

    fun startRegistrationWithConsent(email: String, locked: Boolean) {
        val loginIntent = loginScreenIntentFactory.createIntent(
            SCLoginFlowEntryPoint.LoginWithUserModel.OnBoardingStepsRegistration(
                SCSocialLoginUserModel(
                    SCUserRegisterModel(loginType = LoginProvider.DEFAULT, email = email, isLocked = locked),
                    ResultState.IdleState,
                )
            )
        )

        activity.startActivities(buildIntentStack(loginIntent))
        activity.finish()
    }

    fun openHomeAndFinish() {
        activity.startActivities(buildIntentStack())
        activity.finish()
    }

    fun openSearch() {
        val loginIntent = loginScreenIntentFactory.createIntent(SCLoginFlowEntryPoint.LoginWithEmail.OnBoardingWelcome)
        // Unlike the other login openings, this one starts from the activity with code 10, so the
        // result goes to the activity rather than to a fragment.
        activity.startActivityForResult(loginIntent, 10)
    }

    fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        with(intent) {
            if (url.isNotBlank()) {
                data = Uri.parse(url)
                activity.startActivity(this)
            }
        }
    }

    fun navigateBackTo(currentScreen: FirstVisitStep) {
        // With more than two steps left, back goes to fragmentIdAfterNext; for example, 3
        // remaining uses that id. With 2 or fewer, it takes the same target as forward navigation.
        // A null id finishes the activity.
        if (currentScreen.stepsRemaining > 2) {
            currentScreen.fragmentIdAfterNext?.let {
                getNavController().navigate(it, null, animationOptions.build())
            } ?: run {
                activity.finish()
            }
        } else {
            navigateToScreen(currentScreen)
        }
    }


    private fun getNavController(): NavController = navController.value

    /**
     * Extras go straight to the NavController; with no next fragment id, the activity finishes
     * instead.
     */
    fun navigateToScreen(currentScreen: FirstVisitStep, extras: Navigator.Extras? = null) {

        currentScreen.nextFragmentId?.let {
            getNavController().navigate(
                it,
                null,
                animationOptions.build(),
                extras
            )
        } ?: run {
            activity.finish()
        }
    }
}
