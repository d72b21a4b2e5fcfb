/*
 * Collects an email for the login flow, passes it to SCCheckEmailViewModel, and turns the view
 * model's loading states and one-off actions into UI changes and SCLoginFlowNavigator calls.
 * onCreateView inflates the layout and binds two more bindings onto the same root. onViewReady
 * then attaches the social login authenticator, wires the buttons and starts observing. On a fresh
 * start it also asks the view model to begin SmartLock. Activity results come back through
 * onActivityResult, which feeds SmartLock credentials and hints back into the email field and the
 * view model. Bindings exist only between onCreateView and onDestroyView, so every view access
 * goes through a nullable binding.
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
import com.google.android.material.snackbar.Snackbar
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.core.assistedlogin.presentation.sociallogin.SCSocialLoginViewAuthenticator
import com.stepstone.base.core.common.extension.toDebugString as dumpBundle
import com.stepstone.base.core.common.extension.getParcelableNonNull
import com.stepstone.base.core.common.extension.toVisibility
import com.stepstone.base.domain.model.SCUserRegisterModel
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.base.util.message.NotificationMessage
import com.stepstone.base.util.message.SCNotificationUtil
import com.stepstone.base.util.message.SCToastUtil
import com.stepstone.feature.login.domain.mapper.SCSmartLockCredentialPresentationMapper
import com.stepstone.feature.login.presentation.loginflow.SCLoginFlowNavigator
import com.stepstone.feature.login.presentation.loginflow.viewmodel.SCCheckEmailViewModel
import com.stepstone.feature.login.presentation.loginflow.viewmodel.SCCheckEmailViewModel.Action
import com.stepstone.feature.login.presentation.loginflow.viewmodel.SCCheckEmailViewModel.ViewState
import databinding.FragmentBottomSheetCheckEmailBinding
import databinding.FragmentCheckStatusBinding
import databinding.ViewLoginInfoBinding
import injection.ScopedInjector
import loginresources.R
import toothpick.InjectConstructor
import toothpick.ktp.delegate.EagerDelegateProvider
import commonresources.R as CommonR

/**
 * Toothpick builds this fragment with its four collaborators. Fragment arguments are read lazily,
 * so they resolve on first access, not at construction.
 */
@InjectConstructor
class SCCheckEmailFragment(
    private val navigator: SCLoginFlowNavigator,
    private val smartLockCredentialMapper: SCSmartLockCredentialPresentationMapper,
    private val toastUtil: SCToastUtil,
    private val notificationUtil: SCNotificationUtil,
) : SCFragment() {

    /**
     * The base class gets this layout id, but this class's own onCreateView inflates through
     * FragmentCheckStatusBinding.
     */
    override fun getLayoutResId(): Int = R.layout.sc_fragment_check_status

    // Required argument: fails with a description of the arguments when missing
    private val showSocialLogin: Boolean by lazy {
        val key = "showSocialLogin"
        // Because of as? Boolean, a key holding a non-Boolean value fails just like a missing key.
        // The message then shows 'Key present: true' for a wrong type, 'false' for an absent key,
        // and 'null' when arguments itself is null.
        arguments?.get(key) as? Boolean
            ?: throw IllegalArgumentException(
                "Value for key '$key' was null. Key present: '${arguments?.containsKey(key)}'. Arguments: ${arguments.dumpBundle()}"
            )
    }

    /**
     * This is an optional string resource id. A missing or non-Int value gives null, and
     * setupViews then leaves the title as it was.
     */
    private val loginFlowInfoTitle: Int? by lazy { arguments?.get("loginFlowInfoTitle") as? Int }

    private val loginFlowInfoMessage: Int? by lazy { arguments?.get("loginFlowInfoMessage") as? Int }

    /**
     * Only trackPageView reads this, and there a null becomes an empty string.
     */
    private val appEntranceSource: String? by lazy { arguments?.get("appEntranceSource") as? String }

    /**
     * Toothpick supplies this through a delegate rather than the constructor. onViewReady attaches
     * it to the activity and the view model.
     */
    private val socialLoginViewAuthenticator: SCSocialLoginViewAuthenticator by EagerDelegateProvider(
        SCSocialLoginViewAuthenticator::class.java
    )

    /**
     * Created on first access from the scoped ViewModelFactory and scoped to this fragment, so it
     * outlives view recreation.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ScopedInjector.getInstance(ViewModelFactory::class.java))
            .get(SCCheckEmailViewModel::class.java)
    }

    /**
     * This is non-null only from onCreateView to onDestroyView. Because callers use ?., late
     * events become no-ops.
     */
    private var binding: FragmentCheckStatusBinding? = null

    /**
     * Bound onto binding's root. It is read with !! in buildNavigationExtras, which relies on it
     * being set and cleared together with binding.
     */
    private var checkEmailBinding: FragmentBottomSheetCheckEmailBinding? = null

    private var loginInfoBinding: ViewLoginInfoBinding? = null

    /**
     * Handles the SmartLock resolution started with SMART_LOCK_CREDENTIALS_REQUEST. Any result
     * code other than RESULT_OK, such as a cancel, is ignored.
     */
    private fun onSmartLockCredentialSelected(resultCode: Int, data: Intent?) = when (resultCode) {
        Activity.RESULT_OK -> {
            if (data == null) {
                throw IllegalStateException("Credential not present for SmartLock when account selected.")
            }
            // If the Credential extra is missing, nothing happens. Otherwise the email field gets
            // the credential id before the mapped credential reaches the view model.
            data.getParcelableExtra<Credential>(Credential.EXTRA_KEY)?.let { credential ->
                binding?.checkStatusComponent?.setEmailInputValue(credential.id)
                viewModel.onSmartLockCredentialSelected(smartLockCredentialMapper.map(credential))
            }
            // The let can yield null, so this pins the branch's value to Unit, matching the else
            // branch.
            Unit
        }
        else -> Unit
    }

    /**
     * This only fills the email field and never calls the view model. Within this class the email
     * reaches the view model only through onEmailSubmitted, on a continue click.
     */
    private fun onSmartLockHintReceived(resultCode: Int, data: Intent?) = when (resultCode) {
        Activity.RESULT_OK -> {
            if (data == null) {
                throw IllegalStateException("Credential not present for SmartLock hints.")
            }
            val credential = data.getParcelableNonNull<Credential>(Credential.EXTRA_KEY)
            binding?.checkStatusComponent?.setEmailInputValue(credential.id)
        }
        else -> Unit
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop at onDestroyView when the bindings
     * are cleared. They are registered again on each view creation.
     */
    private fun observeViewModel() {
        viewModel.screenState.observe(viewLifecycleOwner, ::handleLoadingState)
        viewModel.screenAction.observe(viewLifecycleOwner, ::handleViewEvent)
    }

    /**
     * Loading disables both input components and Idle enables them again.
     */
    private fun handleLoadingState(state: SCCheckEmailViewModel.ViewState) {
        when (state) {
            ViewState.Loading -> setLoading(true)
            ViewState.Idle -> setLoading(false)
        }
    }

    /**
     * Each Action maps to exactly one reaction. AccountExists inverts isUserLocked, so a locked
     * user gets showPasswordSection = false. EmailEntered shows the automatic-login message and
     * refills the input with the email.
     */
    private fun handleViewEvent(action: SCCheckEmailViewModel.Action) {
        when (action) {
            is Action.Reset -> showRegistrationFailedSnackbar()
            is Action.NewUserRegistration -> navigateToUserRegistration(action.user)
            is Action.RegistrationUnavailable -> navigateToBack()
            is Action.AccountExists -> navigateToPasswordLogin(
                action.email,
                !action.isUserLocked
            )
            is Action.ExistingUser -> navigateToRegistration(action.email)
            is Action.MagicLinkSent -> navigateToEmailError(action.email)
            is Action.InvalidEmail -> binding?.checkStatusComponent?.clearErrors()
            is Action.ErrorMessage -> showErrorToast(action.message)
            is Action.EmailEntered -> showAutomaticLoginError(action.email)
            is Action.Cancelled -> navigateToSocialLoginError()
            is Action.SmartLockResolution -> startResolution(action.apiException)
            is Action.SocialLoginFailure -> socialLoginViewAuthenticator.handleFailure(action.socialLoginProviderName)
            is Action.SocialLoginError -> socialLoginViewAuthenticator.handleError(action.socialLoginProviderName)
            is Action.Dismiss -> navigator.dismiss()
            is Action.Back -> navigator.navigateBack()
        }
    }

    /**
     * The keyboard is hidden before the view model receives the email. The view model then answers
     * through screenState and screenAction.
     */
    private fun onContinueButtonClick(email: String) {
        binding?.checkStatusComponent?.hideKeyboard()
        viewModel.onEmailSubmitted(email)
    }

    /**
     * After the long toast, navigator.close() is also called, so an ErrorMessage both reports the
     * error and leaves through the navigator.
     */
    private fun showErrorToast(message: String) {
        toastUtil.showToast(message, Toast.LENGTH_LONG)
        navigator.close()
    }

    /**
     * Both components receive the inverse of isLoading. For example, setLoading(true) passes false
     * to each.
     */
    private fun setLoading(isLoading: Boolean) {
        binding?.checkStatusComponent?.setComponentState(!isLoading)
        binding?.socialLoginComponent?.setComponentState(!isLoading)
    }

    /**
     * Returns null and does nothing when binding is already gone. Reading showSocialLogin here is
     * where a missing argument throws.
     */
    private fun setupViews() = binding?.let { binding ->
        binding.checkStatusComponent.setOnContinueButtonClick { email -> onContinueButtonClick(email) }
        binding.socialLoginComponent.run {
            visibility = showSocialLogin.toVisibility()
            setOnGoogleLoginButtonClick { socialLoginViewAuthenticator.loginWithGoogle(this@SCCheckEmailFragment) }
            setOnFacebookLoginButtonClick { socialLoginViewAuthenticator.loginWithFacebook(this@SCCheckEmailFragment) }
        }
        binding.loginInfoComponent.run {
            // The ids are resolved through resources. When an argument is absent, that text is
            // left unchanged.
            loginFlowInfoTitle?.let { setTitle(resources.getString(it)) }
            loginFlowInfoMessage?.let { setSubtitle(resources.getString(it)) }
        }
    }

    /**
     * The message goes through the host activity, and the given email is then put back into the
     * input.
     */
    private fun showAutomaticLoginError(email: String) {
        scActivity.showMessage(NotificationMessage(CommonR.string.login_automatic_login_error_message))
        binding?.checkStatusComponent?.setEmailInputValue(email)
    }

    /**
     * The authenticator is attached before setupViews wires the Google and Facebook buttons that
     * call it. SmartLock starts only when savedInstanceState is null, so a recreated fragment does
     * not prompt again.
     */
    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        val activity = scActivity
        socialLoginViewAuthenticator.attach(activity, viewModel)
        setupViews()
        observeViewModel()
        if (savedInstanceState == null) {
            viewModel.startSmartLock()
        }
    }

    /**
     * Every result goes to the authenticator first, whatever its request code. Only the two
     * SmartLock codes are then routed here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        socialLoginViewAuthenticator.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            SMART_LOCK_HINTS_REQUEST -> onSmartLockHintReceived(resultCode, data)
            SMART_LOCK_CREDENTIALS_REQUEST -> onSmartLockCredentialSelected(resultCode, data)
        }
    }

    /**
     * This uses the credentials code, so the outcome returns through onActivityResult to
     * onSmartLockCredentialSelected.
     */
    private fun startResolution(exception: ResolvableApiException) {
        navigator.startResolution(exception, SMART_LOCK_CREDENTIALS_REQUEST)
    }

    /**
     * The two extra bindings are bound to the root just inflated, so the !! reads binding right
     * after it was assigned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        timber.log.Timber.d("onCreateView: %s", this)
        trackerManager.log("Creating view for fragment: " + SCCheckEmailFragment::class.java.simpleName)
        binding = FragmentCheckStatusBinding.inflate(inflater, container, false)
        checkEmailBinding = FragmentBottomSheetCheckEmailBinding.bind(binding!!.root)
        loginInfoBinding = ViewLoginInfoBinding.bind(binding!!.root)
        return binding?.root
    }

    /**
     * Clears all three bindings together, which keeps the invariant that buildNavigationExtras
     * relies on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        checkEmailBinding = null
        loginInfoBinding = null
    }

    override fun onPause() {
        binding?.checkStatusComponent?.hideKeyboard()
        super.onPause()
    }

    /**
     * Every resume calls restoreScreenState, including returns from SmartLock or social login
     * activities.
     */
    override fun onResume() {
        super.onResume()
        viewModel.restoreScreenState()
    }

    private fun navigateToEmailError(email: String) {
        navigator.navigateToEmailError(buildNavigationExtras(), buildArguments(email = email))
    }

    private fun navigateToPasswordLogin(email: String, showPasswordSection: Boolean) {
        navigator.navigateToPasswordLogin(
            navigationExtras = buildNavigationExtras(),
            arguments = buildArguments(email = email, showPasswordSection = showPasswordSection)
        )
    }

    private fun navigateToRegistration(email: String) {
        navigator.navigateToRegistration(buildNavigationExtras(), buildArguments(email = email))
    }

    private fun navigateToUserRegistration(model: SCUserRegisterModel) {
        navigator.navigateToUserRegistration(
            buildNavigationExtras(),
            buildArguments(user = model)
        )
    }

    private fun navigateToBack() {
        navigator.navigateBack()
    }

    private fun showRegistrationFailedSnackbar() = notificationUtil.showNotification(
        getString(R.string.registration_notification_failed),
        Snackbar.LENGTH_LONG
    )

    private fun navigateToSocialLoginError() {
        navigator.navigateToSocialLoginError()
    }

    /**
     * Only non-null parameters are written. For example, buildArguments(email = x) yields a Bundle
     * holding just the "email" key.
     */
    private fun buildArguments(
        email: String? = null,
        user: SCUserRegisterModel? = null,
        showPasswordSection: Boolean? = null
    ) = Bundle().apply {
        email?.let { putString("email", it) }
        user?.let { putParcelable("userRegistrationModel", it) }
        showPasswordSection?.let { putBoolean("showPasswordSection", it) }
    }

    /**
     * Pairs the shared views with their transition names. When binding is null, for example when
     * an action arrives after onDestroyView, an empty FragmentNavigatorExtras is returned instead.
     */
    private fun buildNavigationExtras() = binding?.let {
        FragmentNavigatorExtras(
            loginInfoBinding!!.title to "title",
            loginInfoBinding!!.subtitle to "subtitle",
            checkEmailBinding!!.emailInput to "emailInput",
            checkEmailBinding!!.mainButton to "mainButton",
        )
    } ?: FragmentNavigatorExtras()

    /**
     * A null entrance source is tracked as an empty string.
     */
    override fun trackPageView() {
        viewModel.trackPageView(appEntranceSource.orEmpty())
    }

    companion object {
        /**
         * These two codes only need to differ so that onActivityResult can tell hint results from
         * credential results.
         */
        private const val SMART_LOCK_HINTS_REQUEST = 26
        private const val SMART_LOCK_CREDENTIALS_REQUEST = 27
    }
}
