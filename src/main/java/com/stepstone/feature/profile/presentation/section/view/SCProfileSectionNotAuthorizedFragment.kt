/*
 * Shows a sign-in prompt with a login button and Google and Facebook buttons, whose visibility
 * comes from the view model's availability checks. Clicks are forwarded to the view model. It
 * answers through two observed streams: actions that start a social login through the
 * authenticator, navigate, or show a generic error, and a loading state that disables all three
 * buttons while work runs. Activity results are passed to the authenticator.
 */
package com.stepstone.feature.profile.presentation.section.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.core.assistedlogin.presentation.sociallogin.SCSocialLoginViewAuthenticator
import com.stepstone.base.core.common.extension.exhaustive
import com.stepstone.base.core.common.extension.toVisibility
import com.stepstone.base.core.common.os.SCSoftKeyboardUtil
import com.stepstone.base.core.ui.utils.extensions.onClick
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.base.util.message.NotificationMessage
import com.stepstone.base.util.message.SCNotificationUtil
import com.stepstone.feature.profile.R
import com.stepstone.feature.profile.presentation.section.navigator.SCProfileSectionNavigator
import com.stepstone.feature.profile.presentation.section.viewmodel.SCProfileNotAuthorizedViewModel
import com.stepstone.feature.profile.presentation.section.viewmodel.SCProfileNotAuthorizedViewModel.Action
import com.stepstone.feature.profile.presentation.section.viewmodel.SCProfileNotAuthorizedViewModel.LoadingState
import injection.ScopedInjector
import toothpick.ktp.delegate.EagerDelegateProvider

class SCProfileSectionNotAuthorizedFragment : SCFragment() {
    private val navigator: SCProfileSectionNavigator by EagerDelegateProvider(SCProfileSectionNavigator::class.java)
    private val notificationUtil: SCNotificationUtil by EagerDelegateProvider(SCNotificationUtil::class.java)
    private val softKeyboardUtil: SCSoftKeyboardUtil by EagerDelegateProvider(SCSoftKeyboardUtil::class.java)
    /**
     * Same activity-scoped instance as the parent profile fragment, so the parent's refresh in
     * onCreate and this fragment's refresh on resume act on one shared state.
     */
    private val viewModelProvider: SCProfileNotAuthorizedViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ScopedInjector.getInstance(ViewModelFactory::class.java)
        ).get(SCProfileNotAuthorizedViewModel::class.java)
    }
    private val socialLoginViewAuthenticator by EagerDelegateProvider(SCSocialLoginViewAuthenticator::class.java)
    private lateinit var loginButton: Button
    private lateinit var googleButton: Button
    private lateinit var facebookButton: Button

    override fun getLayoutResId(): Int = R.layout.sc_fragment_profile_section_not_authorized

    override fun onViewReady(savedInstanceState: Bundle?) {
        val activity = scActivity
        // The authenticator gets the activity and the view model before the buttons, click
        // listeners and observers are set up.
        socialLoginViewAuthenticator.attach(activity, viewModelProvider)
        setupInitialButtonsVisibility()
        initClickListeners()
        observeViewState()
        observeStateLoading()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The social sign-ins are started with this fragment, so their results arrive here and
        // must reach the authenticator to complete.
        socialLoginViewAuthenticator.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Unlike the parent, which refreshes only once on creation, this refresh runs every time
        // the fragment resumes.
        viewModelProvider.refresh()
        // loginButton serves only as the view from which the keyboard is hidden, so it must
        // already be bound at this point.
        softKeyboardUtil.hideKeyboard(loginButton)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loginButton = view.findViewById(R.id.sc_fragment_profile_login_btn)
        googleButton = view.findViewById(R.id.sc_fragment_profile_google_btn)
        facebookButton = view.findViewById(R.id.sc_fragment_profile_facebook_btn)
    }

    private fun observeViewState() {
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, and
        // it avoids stacking observers when the view is recreated.
        viewModelProvider.actions().observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is Action.ShowGenericError -> showGenericError()
                is Action.LoginWithGoogle -> socialLoginViewAuthenticator.loginWithGoogle(this)
                is Action.LoginWithFacebook -> socialLoginViewAuthenticator.loginWithFacebook(this)
                is Action.SocialLoginSuccess -> navigator.openLoginWithUserModel(viewState.result)
                is Action.SocialLoginError -> showGenericError()
                is Action.NavigateToLogin -> navigator.openLoginScreen()
            }.exhaustive
        }
    }

    private fun observeStateLoading() {
        viewModelProvider.loadingState().observe(viewLifecycleOwner) { loadingState ->
            when (loadingState) {
                is LoadingState.Idle -> setButtonsEnabled(true)
                is LoadingState.Loading -> setButtonsEnabled(false)
            }.exhaustive
        }
    }

    private fun initClickListeners() {
        loginButton.onClick { viewModelProvider.onLoginClicked() }
        googleButton.onClick { viewModelProvider.onGoogleLoginClicked() }
        facebookButton.onClick { viewModelProvider.onFacebookLoginClicked() }
    }

    private fun setupInitialButtonsVisibility() {
        with(viewModelProvider) {
            // The availability checks are read only once, when the view is ready. Later changes do
            // not update the buttons until the view is created again.
            googleButton.visibility = isGoogleLoginAvailable().toVisibility()
            facebookButton.visibility = isFacebookLoginAvailable().toVisibility()
        }
    }

    private fun showGenericError() {
        notificationUtil.showNotification(NotificationMessage(R.string.generic_error))
    }

    /**
     * All three buttons are switched together, so none can remain clickable during loading.
     */
    private fun setButtonsEnabled(isEnabled: Boolean) {
        loginButton.isEnabled = isEnabled
        googleButton.isEnabled = isEnabled
        facebookButton.isEnabled = isEnabled
    }
}
