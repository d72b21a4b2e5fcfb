/*
 * Runs the password step of the login flow. It shows the argument email in a locked field, sends
 * email and password to SCPasswordViewModel and reacts to that view model's two LiveData streams.
 * screenState switches the form and back button between enabled and disabled. screenEvents picks
 * one UI action per event: a toast, a notification, a navigation step, clearing form errors or
 * starting a resolution. Results from activities started for a resolution return through
 * onActivityResult, keyed by the request codes in the companion object. The binding is only valid
 * between onCreateView and onDestroyView.
 */
package com.stepstone.feature.login.presentation.loginflow.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.common.api.ResolvableApiException
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.core.common.extension.toDebugString as toLogString
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.base.util.message.NotificationMessage
import com.stepstone.base.util.message.SCNotificationUtil
import com.stepstone.base.util.message.SCToastUtil
import com.stepstone.feature.login.presentation.loginflow.SCLoginFlowNavigator
import com.stepstone.feature.login.presentation.loginflow.view.components.ResolutionResultDialog
import com.stepstone.feature.login.presentation.loginflow.viewmodel.SCPasswordViewModel
import toothpick.ktp.delegate.EagerDelegateProvider
import loginbinding.FragmentPasswordBinding
import loginres.R
import baseres.R as BaseR
import app.logging.Logger
import injection.ScopedInjector

class SCPasswordFragment : SCFragment() {

    /**
     * navigator.startResolution is given REQUEST_LOGIN_FLOW, so that result reruns the continue
     * action. A REQUEST_SMART_LOCK result shows a dialog, and only on RESULT_OK.
     */
    companion object {
        const val REQUEST_LOGIN_FLOW = 25
        const val REQUEST_SMART_LOCK = 11
    }

    override fun getLayoutResId() = R.layout.sc_fragment_type_password

    private val notificationUtil: SCNotificationUtil by EagerDelegateProvider(SCNotificationUtil::class.java)
    private val toastUtil: SCToastUtil by EagerDelegateProvider(SCToastUtil::class.java)
    private val navigator: SCLoginFlowNavigator by EagerDelegateProvider(SCLoginFlowNavigator::class.java)

    private val viewModel: SCPasswordViewModel by lazy {
        ViewModelProvider(this, ScopedInjector.getInstance(ViewModelFactory::class.java)).get(
            SCPasswordViewModel::class.java
        )
    }

    /**
     * Read lazily, so a missing or non-String value throws the first time loadData or
     * setupLoginForm touches it. The message includes a debug dump of the argument bundle.
     */
    private val email: String by lazy {
        arguments?.get("email") as? String
            ?: throw IllegalArgumentException(
                "Value for key 'email' was null. Key present: '${arguments?.containsKey(
                    "email"
                )}'. Arguments: ${arguments.toLogString()}"
            )
    }

    private var binding: FragmentPasswordBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.d("onCreateView: %s", this)
        trackerManager.log("Creating view for fragment: ${SCPasswordFragment::class.java.simpleName}")
        binding = FragmentPasswordBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSharedElementEnterTransition(TransitionInflater.from(context).inflateTransition(android.R.transition.move))
    }

    /**
     * The form must exist before observing starts, because a LiveData value already held is
     * delivered right away and may call setInputsEnabled or clearErrors on it.
     */
    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        setupLoginForm()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Using viewLifecycleOwner stops the observers when the view is destroyed and avoids
        // stacking duplicates when the view is recreated from the back stack.
        viewModel.screenState.observe(viewLifecycleOwner) { handleLoadingState(it) }
        viewModel.screenEvents.observe(viewLifecycleOwner) { handleViewEvent(it) }
    }

    /**
     * Used as an expression with no else branch, so a new LoadingState value will not compile
     * until it gets a branch here. Loading disables both the form and the back button; Idle
     * enables them again.
     */
    private fun handleLoadingState(state: SCPasswordViewModel.LoadingState) = when (state) {
        SCPasswordViewModel.LoadingState.Loading -> setInputsEnabled(false)
        SCPasswordViewModel.LoadingState.Idle -> setInputsEnabled(true)
    }

    /**
     * The is branches smart-cast the event to reach its payload, such as the message or
     * apiException; events that carry no data are matched by identity.
     */
    private fun handleViewEvent(event: SCPasswordViewModel.ScreenEvent) {
        when (event) {
            SCPasswordViewModel.ScreenEvent.LoginSucceeded -> showRegistrationFailedNotification()
            SCPasswordViewModel.ScreenEvent.LoginFailed -> showLoginFailedMessage()
            is SCPasswordViewModel.ScreenEvent.WelcomeMessage -> showErrorMessage(event.message)
            is SCPasswordViewModel.ScreenEvent.ShowEmail -> navigateToNextStep()
            is SCPasswordViewModel.ScreenEvent.SmartLockSaved -> navigateForward()
            SCPasswordViewModel.ScreenEvent.SmartLockSkipped -> goToResetPassword()
            SCPasswordViewModel.ScreenEvent.MissingInput -> getBinding().loginForm.clearErrors()
            is SCPasswordViewModel.ScreenEvent.SmartLockResolution -> startResolution(event.apiException)
        }
    }

    private fun showErrorMessage(message: String) {
        toastUtil.showToast(message, Toast.LENGTH_LONG)
        // After the long toast, the whole login flow is closed, not just this screen.
        navigator.closeLoginFlow()
    }

    private fun setInputsEnabled(inputsEnabled: Boolean) {
        getBinding().loginForm.setComponentState(inputsEnabled)
        getBinding().loginFlowBackButton.setComponentState(inputsEnabled)
    }

    /**
     * The keyboard is hidden while the binding is still set; onPause always runs before
     * onDestroyView, so getBinding does not throw here.
     */
    override fun onPause() {
        getBinding().loginForm.hideKeyboard()
        super.onPause()
    }

    /**
     * Other request codes are ignored. resultCode is only checked for REQUEST_SMART_LOCK, so a
     * REQUEST_LOGIN_FLOW result triggers the retry whatever the user chose.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_LOGIN_FLOW -> retryLogin()
            REQUEST_SMART_LOCK -> handleResolutionResult(resultCode)
        }
    }

    override fun loadData() {
        // Tracking is turned off for an empty or whitespace-only email: for "  ", isBlank is true
        // and false is passed. A missing email throws here through the lazy delegate.
        viewModel.setTrackingEnabled(!email.isBlank())
    }

    private fun setupLoginForm() {
        // The email field is prefilled and locked, so only the password is edited, and validation
        // is set up against those prefilled values.
        getBinding().loginForm.apply {
            setEmailInputValue(email)
            disableEmailEditing()
            validateFields()
            setOnLoginButtonClick(::onLoginButtonClick)
        }

        getBinding().loginFlowBackButton.setOnButtonClick { goToResetPassword() }
    }

    private fun navigateToNextStep() {
        navigator.navigateToNextStep()
    }

    private fun goToResetPassword() {
        navigator.goToResetPassword()
    }

    private fun navigateForward() {
        navigator.navigateForward()
    }

    /**
     * Any result other than RESULT_OK, including a cancel, does nothing.
     */
    private fun handleResolutionResult(resultCode: Int) = when (resultCode) {
        Activity.RESULT_OK -> ResolutionResultDialog(
            requireActivity()
        ).create().show()
        else -> Unit
    }

    /**
     * Retries through the same view model entry point as the continue action, so the loading state
     * and events flow as they would for a normal submit.
     */
    private fun retryLogin() = viewModel.onContinueClicked()

    /**
     * A function reference with the (email, password) signature the form expects; the email comes
     * from the form, not from the argument field.
     */
    private fun onLoginButtonClick(email: String, password: String) =
        viewModel.submitLogin(email, password)

    private fun showLoginFailedMessage() =
        notificationUtil.showNotification(NotificationMessage(BaseR.string.login_request_failed))

    private fun startResolution(e: ResolvableApiException) =
        navigator.startResolution(e, REQUEST_LOGIN_FLOW)

    private fun showRegistrationFailedNotification() =
        with(notificationUtil) { showNotification(getString(R.string.registration_notification_failed), Toast.LENGTH_SHORT) }

    /**
     * Throws IllegalArgumentException outside the window between onCreateView and onDestroyView.
     */
    private fun getBinding() = requireNotNull(binding)

    /**
     * Clearing the binding before super releases the views as soon as the view is destroyed; any
     * later getBinding call throws.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
