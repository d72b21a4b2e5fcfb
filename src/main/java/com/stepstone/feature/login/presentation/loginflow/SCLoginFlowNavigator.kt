package com.stepstone.feature.login.presentation.loginflow

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.FragmentNavigator
import com.google.android.gms.common.api.ResolvableApiException
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.util.message.NotificationMessage
import com.stepstone.feature.login.presentation.loginflow.view.SCLoginFlowActivity
import com.stepstone.feature.login.presentation.loginflow.view.SCMagicLinkFragment
import com.stepstone.feature.login.presentation.loginflow.view.SCPasswordFragment
import com.stepstone.feature.login.presentation.loginflow.view.SCRegistrationFormFragment
import app.drawable2.ResourceIds
import navigation.ForgotPasswordIntentFactory
import loginres.R
import toothpick.InjectConstructor

/** Moves between the screens of the login flow inside its host activity, and out of it. */
@InjectConstructor
class SCLoginFlowNavigator(
    private val activity: Activity,
    private val forgotPasswordIntentFactory: ForgotPasswordIntentFactory
) {

    /** Leaves the flow once the user is logged in. */
    fun close() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    fun closeLoginFlow() = close()

    fun navigateToNextStep() = close()

    fun navigateForward() = close()

    fun goToResetPassword() {
        activity.startActivity(
            forgotPasswordIntentFactory.createForgotPasswordIntentForTitle(
                activity,
                activity.getString(R.string.login_forgot_password)
            )
        )
    }

    /** Shows the Google Play services dialog; its result comes back under [requestCode]. */
    fun startResolution(exception: ResolvableApiException, requestCode: Int) {
        exception.startResolutionForResult(activity, requestCode)
    }

    fun navigateBack() {
        (activity as FragmentActivity).onBackPressedDispatcher.onBackPressed()
    }

    /** Leaves the flow without signing in. */
    fun dismiss() = activity.finish()

    fun finish() = close()

    fun openUrl(url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * A sign-in link went to the existing account's "email"; the step offers the password too
     * unless "showPasswordSection" is false (a locked account).
     */
    fun navigateToPasswordLogin(navigationExtras: FragmentNavigator.Extras, arguments: Bundle) =
        show(SCMagicLinkFragment::class.java, navigationExtras, arguments)

    /** From the sign-in link step to the password step ("email"). */
    fun goToPassword(navigationExtras: FragmentNavigator.Extras, arguments: Bundle) =
        show(SCPasswordFragment::class.java, navigationExtras, arguments)

    /** Opens the user's e-mail app, where the sign-in link waits. */
    fun goToMailbox() {
        val mailbox = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (mailbox.resolveActivity(activity.packageManager) != null) activity.startActivity(mailbox)
    }

    /** The existing user's sign-in ("email"): the password step. */
    fun navigateToRegistration(navigationExtras: FragmentNavigator.Extras, arguments: Bundle) =
        show(SCPasswordFragment::class.java, navigationExtras, arguments)

    /** A new user fills in the registration form ("userRegistrationModel"). */
    fun navigateToUserRegistration(navigationExtras: FragmentNavigator.Extras, arguments: Bundle) =
        show(SCRegistrationFormFragment::class.java, navigationExtras, arguments)

    /** A sign-in link went to "email"; the account can also sign in with its password there. */
    fun navigateToEmailError(navigationExtras: FragmentNavigator.Extras, arguments: Bundle) =
        show(SCMagicLinkFragment::class.java, navigationExtras, arguments)

    fun showMagicLinkSent(navigationExtras: FragmentNavigator.Extras, arguments: Bundle) =
        navigateToEmailError(navigationExtras, arguments)

    fun showMagicLinkFailed(navigationExtras: FragmentNavigator.Extras, arguments: Bundle) =
        navigateToRegistration(navigationExtras, arguments)

    /** The social sign-in was cancelled: the e-mail step stays, with a notice. */
    fun navigateToSocialLoginError() {
        (activity as SCActivity).showMessage(NotificationMessage(ResourceIds.generic_error))
    }

    /** Replaces the current step (kept on the back stack), moving the shared views across. */
    private fun show(step: Class<out Fragment>, navigationExtras: FragmentNavigator.Extras, arguments: Bundle) {
        val fragmentManager = (activity as FragmentActivity).supportFragmentManager
        fragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            navigationExtras.sharedElements.forEach { (view, name) -> addSharedElement(view, name) }
            replace(SCLoginFlowActivity.CONTAINER_ID, step, arguments)
            addToBackStack(step.simpleName)
        }.commit()
    }
}
