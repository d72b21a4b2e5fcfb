package com.stepstone.feature.login.presentation.loginflow

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.ResolvableApiException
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
}
