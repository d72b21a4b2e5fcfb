/*
 * Hosts the authentication screen. It shows Compose content, hands social-login work to an
 * injected authenticator that is bound to the view model, and reacts to the view model's screen
 * actions. In onCreate, actions are observed and the authenticator is attached before content is
 * set. Activity results go to the authenticator before the base class. The screen leaves in one of
 * two ways: a plain close, which also finishes the activities below it when this is the initial
 * authentication, or a success close with result code 1004.
 */
package com.stepstone.feature.login.presentation.authentication

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import com.stepstone.base.common.entrypoint.SCLoginFlowEntryPoint
import com.stepstone.base.core.assistedlogin.presentation.sociallogin.SCSocialLoginViewAuthenticator
import com.stepstone.base.core.assistedlogin.presentation.sociallogin.SCSocialLoginViewAuthenticatorImpl
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.base.util.message.SCNotificationUtil
import com.stepstone.base.util.message.SCToastUtil
import com.stepstone.feature.login.presentation.authentication.AuthenticationViewModel.ScreenAction.Dismiss
import com.stepstone.feature.login.presentation.authentication.AuthenticationViewModel.ScreenAction.ShowLoginProvider
import com.stepstone.feature.login.presentation.authentication.AuthenticationViewModel.ScreenAction.ShowMessage
import com.stepstone.feature.login.presentation.authentication.AuthenticationViewModel.ScreenAction.ShowProviderWelcome
import com.stepstone.feature.login.presentation.loginflow.view.SCLoginFlowActivity
import authenticationui.ContentComponent
import utils.BundleFormatter
import resources.R
import toothpick.ktp.delegate.inject
import locator.DependencyLocator

class AuthenticationActivity : Hilt_AuthenticationActivity() {
    // Required boolean intent extra; a missing value fails with the intent's details.
    private val initialAuthentication: Boolean by lazy {
        val value = intent?.extras?.get("initialAuthentication") as? Boolean
        requireNotNull(value) {
            "Value for key 'initialAuthentication' was null. Key present: '${intent?.extras?.containsKey("initialAuthentication")}'. Intent: $intent, intent extras: ${BundleFormatter.format(intent?.extras)}"
        }
    }
    /**
     * Built lazily through the locator's shared factory, so the first read (observeScreenActions
     * in onCreate) creates or fetches the view model.
     */
    private val viewModel: AuthenticationViewModel by lazy {
        ViewModelProvider(
            this,
            DependencyLocator.get(ViewModelFactory::class.java)
        ).get(AuthenticationViewModel::class.java)
    }
    private val socialLoginViewAuthenticator by inject<SCSocialLoginViewAuthenticator>()
    private val notificationUtil by inject<SCNotificationUtil>()
    private val toastUtil by inject<SCToastUtil>()
    /**
     * Enabled from creation, so a back press always goes through close() instead of the default
     * finish.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = close()
    }

    private fun close() {
        // finishAffinity also finishes the activities beneath this one that share its affinity, so
        // backing out of an initial authentication leaves none of them behind; otherwise only this
        // screen ends.
        if (initialAuthentication) finishAffinity() else finish()
    }

    private fun showRegistrationFailure() {
        notificationUtil.showNotification(getString(R.string.registration_notification_failed), 0)
        setComposeContent()
    }

    private fun closeWithSuccess() {
        // Every success path ends here, both the toast path and the content's success callback, so
        // the caller sees result code 1004 for each.
        setResult(1004)
        finish()
    }

    private fun observeScreenActions() {
        // Dismiss is shown as a registration-failure notice with fresh content, while ShowMessage
        // ends the screen as a success after the toast.
        viewModel.screenActions.observe(this, { screenAction ->
            when (screenAction) {
                is ShowLoginProvider -> socialLoginViewAuthenticator.showLoginProvider(screenAction.socialLoginProviderName)
                is ShowProviderWelcome -> socialLoginViewAuthenticator.showProviderWelcome(screenAction.socialLoginProviderName)
                Dismiss -> showRegistrationFailure()
                is ShowMessage -> showToastAndFinish(screenAction.message)
            }
        })
    }

    private fun showToastAndFinish(message: String) {
        toastUtil.showToast(message, 1)
        closeWithSuccess()
    }

    /**
     * Retry and sign-up pass this activity to the authenticator; close and success reuse the same
     * exits as back and the message path.
     */
    private fun setComposeContent() = setContent {
        ContentComponent().Content(
            isInitialAuthentication = initialAuthentication,
            closeCallback = ::close,
            retryCallback = { socialLoginViewAuthenticator.retry(this) },
            signUpCallback = { socialLoginViewAuthenticator.signUp(this) },
            successCallback = ::closeWithSuccess
        )
    }

    /**
     * The authenticator sees each result before the base class, so a login-flow result under its
     * request code reaches the social-login handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        socialLoginViewAuthenticator.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.observeScreenActions()
        this.socialLoginViewAuthenticator.attach(this, this.viewModel)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        this.setComposeContent()
        // Opened for a user (an e-mail or a social account given before): the login flow opens at its registration
        // form, filled from them, and ends as the one that "Sign in" opens.
        if (savedInstanceState == null) (intent?.extras?.get("entryPoint") as? SCLoginFlowEntryPoint.LoginWithUserModel)?.let {
            // The request code is the authenticator's, so the flow's result returns through
            // onActivityResult to the authenticator.
            startActivityForResult(
                Intent(this, SCLoginFlowActivity::class.java).putExtra("userRegistrationModel", it.userModel.user),
                SCSocialLoginViewAuthenticatorImpl.REQUEST_CODE_LOGIN_FLOW
            )
        }
    }
}
