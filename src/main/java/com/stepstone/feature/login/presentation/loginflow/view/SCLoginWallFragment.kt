/*
 * Hosts the login wall. It sets up the login form and buttons, then passes clicks on login,
 * sign-up and reset-password to the view model or the navigator. It watches two view model
 * streams: an input state that turns the controls on or off, and one-off events that show
 * messages, navigate or start a Smart Lock resolution. Screens started by a resolution return
 * through onActivityResult, which routes each result by its request code to a handler that may
 * fill the form and notify the view model. Every view access goes through getBinding, which is
 * valid only between onCreateView and onDestroyView.
 */
package com.stepstone.feature.login.presentation.loginflow.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigatorExtras

import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.common.api.ResolvableApiException
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.core.common.extension.getParcelableNonNull
import com.stepstone.base.core.ui.utils.extensions.onClick as setOnClick
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.base.util.message.NotificationMessage
import com.stepstone.base.util.message.SCNotificationUtil
import com.stepstone.base.util.message.SCToastUtil
import com.stepstone.feature.login.domain.mapper.SCSmartLockCredentialPresentationMapper
import com.stepstone.feature.login.presentation.loginflow.SCLoginFlowNavigator
import com.stepstone.feature.login.presentation.loginflow.view.components.AccountSavedDialogBuilder
import com.stepstone.feature.login.presentation.loginflow.view.components.SmartLockConfirmationDialogBuilder
import com.stepstone.feature.login.presentation.loginflow.viewmodel.SCLoginWallViewModel
import com.stepstone.feature.login.presentation.loginflow.viewmodel.SCLoginWallViewModel.Event
import com.stepstone.feature.login.presentation.loginflow.viewmodel.SCLoginWallViewModel.InputState

import toothpick.ktp.delegate.inject

import loginres.R

import loginbinding.LoginWallBinding

import timber.log.Timber

import injection.ScopedInjector

/**
 * Authentication wall, allows user to log in to existing account but provides options to
 * show registration or reset password functionality.
 *
 * Arguments:
 * - `"email"`: optional `String`, pre-filled in the email field, which then can't be edited
 *
 * Shared elements passed on to registration:
 * - "title"
 * - "subtitle"
 * - "emailInput"
 * - "mainButton"
 */
class SCLoginWallFragment : SCFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no reference to a
     * destroyed view hierarchy.
     */
    private var binding: LoginWallBinding? = null

    /**
     * Built lazily on first use, so the fragment is already attached when the provider is created.
     * Scoping the provider to this fragment keeps the same view model across recreation.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ScopedInjector.getInstance(ViewModelFactory::class.java))
            .get(SCLoginWallViewModel::class.java)
    }

    private val navigator by inject<SCLoginFlowNavigator>()
    private val toastUtil by inject<SCToastUtil>()
    private val notificationUtil by inject<SCNotificationUtil>()
    private val smartLockCredentialMapper by inject<SCSmartLockCredentialPresentationMapper>()

    /**
     * Read once from the arguments. Missing arguments, a missing key or a non-String value under
     * "email" all give null.
     */
    private val email: String? by lazy {
        arguments
            ?.get("email") as? String
    }

    override fun getLayoutResId(): Int = R.layout.sc_fragment_login_wall

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        setupViews()
        observeViewModel()
        // A null bundle means a first creation. Skipping onInitialLoad after recreation stops the
        // retained view model from redoing its initial work.
        if (savedInstanceState == null) {
            viewModel.onInitialLoad()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code are ignored. Each handler checks resultCode itself,
        // and the cancel handler ignores both resultCode and data.
        when (requestCode) {
            REQUEST_SMART_LOCK_HINT -> onSmartLockHintResult(resultCode, data)
            REQUEST_SMART_LOCK_CREDENTIAL_CHOICE -> onSmartLockCredentialResult(resultCode, data)
            REQUEST_SAVE_CREDENTIAL -> onAddingAccountToSmartLockResult(resultCode)
            REQUEST_SMART_LOCK_PROMPT -> onSmartLockDialogResult(resultCode)
            REQUEST_CREDENTIAL_CANCEL -> onCredentialRequestCancelled()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView: %s", this)
        trackerManager.log("Creating view for fragment: ${SCLoginWallFragment::class.java.simpleName}")
        val binding = LoginWallBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        getBinding().form.hideKeyboard()
        super.onPause()
    }

    override fun updateEmailState() {
        // A blank value such as "  " counts here as no prefilled email. setupViews, by contrast,
        // checks only for null.
        viewModel.setHasPrefilledEmail(!email.isNullOrBlank())
    }

    /**
     * Returns the binding through also. A prefilled email is written into the field and editing is
     * turned off, so the user cannot change the account.
     */
    private fun setupViews(): LoginWallBinding = getBinding().also { binding ->
        email?.let { prefilledEmail ->
            binding.form.setEmailInputValue(prefilledEmail)
            binding.form.disableEmailEditing()
        }
        binding.form.setOnLoginButtonClick { email, password ->
            onLoginButtonClick(
                email = email,
                password = password
            )
        }
        binding.form.hideKeyboard()
        binding.resetPasswordButton.setOnButtonClick {
            goToResetPassword()
        }
        binding.signUpButton.setOnClick {
            viewModel.onSignUpClicked()
        }
    }

    private fun observeViewModel() {

        // Both observers are bound to viewLifecycleOwner, so they stop with the view and the
        // getBinding calls inside them never run after the binding is cleared.
        viewModel.getInputState().observe(viewLifecycleOwner) { state ->
            when (state) {
                InputState.Disabled -> setInputsEnabled(false)
                InputState.Enabled -> setInputsEnabled(true)
            }
        }

        viewModel.getEvents().observe(viewLifecycleOwner) { event ->
            when (event) {
                Event.ShowNotificationFailed -> showNotificationFailed()
                Event.ShowRequestFailed -> showRequestFailedMessage()
                is Event.ShowErrorToast -> showErrorToast(event.message)
                is Event.NavigateToRegistration -> navigateToRegistration(event.email)
                is Event.NavigateToMain -> navigateToMain()
                Event.ClearErrors -> getBinding().form.clearErrors()
                is Event.ShowAutoLoginError -> showAutoLoginError(event.message)
                is Event.NavigateToSmartLock -> navigateToSmartLock()
                is Event.ResolveCredential -> resolveCredentialException(event.exception, REQUEST_SMART_LOCK_CREDENTIAL_CHOICE)
                is Event.ResolveSaveCredential -> resolveCredentialException(event.exception, REQUEST_SAVE_CREDENTIAL)
            }
        }
    }

    /**
     * The navigator starts the resolution under requestCode, and its result comes back to
     * onActivityResult with the same code. For example, ResolveSaveCredential uses 10 and ends in
     * onAddingAccountToSmartLockResult.
     */
    private fun resolveCredentialException(exception: ResolvableApiException, requestCode: Int) {
        navigator.startResolution(exception, requestCode)
    }

    private fun onSmartLockHintResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // When the result is OK, null data throws IllegalStateException. Only the email field
            // is filled, and the view model is not told.
            val credential = checkNotNull(data) { "Credential not present for SmartLock hints." }
                .getParcelableNonNull<Credential>(Credential.EXTRA_KEY)
            val email = credential.id
            getBinding().form.setEmailInputValue(email)
        }
    }

    private fun onSmartLockCredentialResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // Unlike the hint flow, a missing credential extra is tolerated here: nothing is
            // filled and the view model is not notified.
            val credential = checkNotNull(data) { "Credential not present for SmartLock when account selected." }
                .getParcelableExtra<Credential>(Credential.EXTRA_KEY)

            if (credential != null) {
                // The form is filled before the view model is notified, so the fields already show
                // the chosen credential when any login starts.
                getBinding().form.run {
                    setEmailInputValue(credential.id)
                    setPasswordInputValue(credential.password)
                }

                val smartLockCredentialEntity =
                    smartLockCredentialMapper.map(credential)

                viewModel.onSmartLockCredentialSelected(smartLockCredentialEntity)
            }
        }
    }

    private fun onAddingAccountToSmartLockResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            // The dialog is shown first, then the view model is told that saving succeeded. A
            // non-OK result does neither.
            AccountSavedDialogBuilder(scActivity)
                .build()
                .show()
            viewModel.onCredentialSaved()
        }
    }

    private fun onSmartLockDialogResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            // Only a confirmation dialog is shown. The view model is not notified of this result.
            SmartLockConfirmationDialogBuilder(scActivity)
                .build()
                .show()
        }
    }

    private fun onCredentialRequestCancelled() {
        // Runs for the cancel code whatever the resultCode.
        viewModel.onCredentialRequestFinished()
    }

    private fun onLoginButtonClick(email: String, password: String) {
        // The keyboard is hidden before the login request, so it does not cover messages or
        // navigation that follow.
        getBinding().form.hideKeyboard()
        viewModel.login(email, password)
    }

    private fun showRequestFailedMessage() {
        notificationUtil.showNotification(
            NotificationMessage(R.string.login_request_failed)
        )
    }

    private fun showNotificationFailed() {
        notificationUtil.showNotification(getString(R.string.registration_notification_failed), 0)
    }

    private fun showErrorToast(message: String) {
        toastUtil.showToast(message, Toast.LENGTH_LONG)
        // After the long toast the navigator goes back, so this error leaves the login wall.
        navigator.goBack()
    }

    private fun navigateToRegistration(email: String) {
        navigator.goToRegistration(
            createSharedElementExtras(),
            createArguments(email)
        )
    }

    private fun goToResetPassword() {
        navigator.goToResetPassword()
    }

    private fun navigateToMain() {
        navigator.goToMain()
    }

    private fun navigateToSmartLock() {
        navigator.goToSmartLock()
    }

    private fun showAutoLoginError(message: String) {
        // After the generic notification, the event's message string is written into the email
        // input.
        scActivity.showMessage(
            NotificationMessage(R.string.login_automatic_login_error_message)
        )
        getBinding().form.setEmailInputValue(message)
    }

    private fun setInputsEnabled(enabled: Boolean) {
        // Form, reset-password button and sign-up button are toggled together, so none stays
        // usable while the inputs are disabled.
        getBinding().run {
            form.setComponentState(enabled)
            resetPasswordButton.setComponentState(enabled)
            signUpButton.isEnabled = enabled
        }
    }

    /**
     * Throws IllegalArgumentException if called before onCreateView or after onDestroyView.
     */
    private fun getBinding(): LoginWallBinding = requireNotNull(binding)

    private fun createSharedElementExtras() = getBinding().run {
        // These transition names match the shared elements listed in the class documentation. The
        // registration screen must use the same names for the transitions to pair up.
        FragmentNavigatorExtras(
            header.title to "title",
            header.subtitle to "subtitle",
            form.emailInputLayout to "emailInput",
            form.loginButton to "mainButton"
        )
    }

    /**
     * userBlocked defaults to false, and the only caller passes just the email. This bundle uses
     * the same "email" key that this fragment reads.
     */
    private fun createArguments(email: String?, userBlocked: Boolean = false) = Bundle().apply {
        putString("email", email)
        putBoolean("blocked", userBlocked)
    }

    /**
     * Codes must stay distinct, because onActivityResult dispatches on the value alone, and a
     * duplicate would send a result to the first matching branch.
     */
    companion object {
        private const val REQUEST_SMART_LOCK_HINT = 26
        private const val REQUEST_SMART_LOCK_CREDENTIAL_CHOICE = 27
        private const val REQUEST_SAVE_CREDENTIAL = 10
        private const val REQUEST_SMART_LOCK_PROMPT = 11
        private const val REQUEST_CREDENTIAL_CANCEL = 25
    }
}
