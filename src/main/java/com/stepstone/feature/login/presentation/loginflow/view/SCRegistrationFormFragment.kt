/*
 * Shows the account registration form and relays what its view model publishes back onto the
 * screen. On first creation, onCreate seeds the view model with the model from the fragment
 * arguments. Once the view exists, the confirm callback sends the three field values to the view
 * model. Three LiveData streams come back: loading state, one-off screen events (toasts,
 * navigation, errors) and the model that fills the fields. The binding exists only between
 * onCreateView and onDestroyView, and each view access goes through getBinding, which throws
 * outside that window.
 */
package com.stepstone.feature.login.presentation.loginflow.view

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.core.common.extension.exhaustive
import com.stepstone.base.domain.model.SCUserRegisterModel
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.base.util.message.SCNotificationUtil
import com.stepstone.base.util.message.SCToastUtil
import com.stepstone.feature.login.R
import com.stepstone.feature.login.databinding.ScFragmentRegistrationFormBinding
import com.stepstone.feature.login.presentation.loginflow.SCLoginFlowNavigator
import com.stepstone.feature.login.presentation.loginflow.viewmodel.SCRegistrationFormViewModel
import toothpick.ktp.delegate.EagerDelegateProvider
import injection.ScopedInjector
import app.logging.Logger

class SCRegistrationFormFragment: SCFragment(){

    override fun getLayoutResId(): Int = R.layout.sc_fragment_registration_form

    private val toastUtil: SCToastUtil by EagerDelegateProvider(SCToastUtil::class.java)
    private val notificationUtil: SCNotificationUtil by EagerDelegateProvider(SCNotificationUtil::class.java)
    private val navigator: SCLoginFlowNavigator by EagerDelegateProvider(SCLoginFlowNavigator::class.java)
    /**
     * Built on first access through a factory from ScopedInjector, so the instance is tied to this
     * fragment and comes back from ViewModelProvider after a configuration change.
     */
    private val viewModel: SCRegistrationFormViewModel by lazy {
        ViewModelProvider(this, ScopedInjector.getInstance(ViewModelFactory::class.java)).get(SCRegistrationFormViewModel::class.java)
    }

    // Taken from the fragment arguments, null when missing or of another type
    private val userRegistrationModel: SCUserRegisterModel? by lazy {
        val value = arguments?.get("userRegistrationModel")
        if (value is SCUserRegisterModel) value else null
    }
    /**
     * Set in onCreateView and cleared in onDestroyView; read only through getBinding.
     */
    private var binding: ScFragmentRegistrationFormBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The header and confirm button are shared elements, so this move transition also animates
        // the views that arrive with this screen.
        sharedElementEnterTransition = TransitionInflater.from(context).inflateTransition(android.R.transition.move)
        // A non-null saved state means the retained view model already holds the model, so the
        // arguments are pushed only on first creation. A missing argument falls back to an empty
        // model.
        if (savedInstanceState == null) {
            viewModel.updateUserRegisterModel(userRegistrationModel ?: SCUserRegisterModel())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        Logger.d("onCreateView: %s", this)

        trackerManager.log("Creating view for fragment: ${SCRegistrationFormFragment::class.java.simpleName}")

        binding = ScFragmentRegistrationFormBinding.inflate(layoutInflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        // Dropped before super so the detached view hierarchy is not kept alive while the fragment
        // instance lingers, for example on the back stack.
        binding = null

        super.onDestroyView()
    }

    override fun onPause() {
        // onPause runs before onDestroyView, so the binding is still set here.
        getBinding().component.hideKeyboard()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeViewModel()
    }

    override fun loadData() {
        viewModel.trackPageView()
    }

    /**
     * Both callbacks hide the keyboard before handing off, so it is not left open over the browser
     * or the next screen.
     */
    private fun setupViews() = with(getBinding().component) {
        setLegalText { url: String ->
            hideKeyboard()
            navigator.openUrl(url)
        }
        setOnConfirmClick { email: String, firstName: String, lastName: String ->
            hideKeyboard()
            viewModel.updateAndSubmit(email, firstName, lastName)
        }
        // isPrefilled is true when the model is null or any of its three fields is null or blank.
        // For example, a model with only an email gets the prefilled title, while one with all
        // three fields gets the create-account title.
        if (isPrefilled(userRegistrationModel)) {
            getBinding().header.setTitle(getString(R.string.registration_prefilled_fields_title))
        } else {
            getBinding().header.setTitle(getString(R.string.registration_create_account_title))
        }
    }

    private fun observeViewModel() {
        // Observers are bound to the view lifecycle, so they stop before onDestroyView clears the
        // binding that the handlers use.
        viewModel.screenState.observe(viewLifecycleOwner, ::handleUiState)
        viewModel.screenEvents.observe(viewLifecycleOwner, ::handleAction)
        viewModel.userRegisterModel.observe(viewLifecycleOwner, ::handleModelChange)
    }

    private fun handleUiState(state: SCRegistrationFormViewModel.LoadingState) {
        when(state) {
            SCRegistrationFormViewModel.LoadingState.Loading -> setLoading(true)
            SCRegistrationFormViewModel.LoadingState.Idle -> setLoading(false)
        }.exhaustive
    }

    private fun handleAction(action: SCRegistrationFormViewModel.ScreenEvent) {
        when(action) {
            is SCRegistrationFormViewModel.ScreenEvent.ShowMessageResource -> {
                toastUtil.showToast(getString(action.resId), Toast.LENGTH_LONG)
                navigator.finish()
            }

            is SCRegistrationFormViewModel.ScreenEvent.ShowMagicLinkSent -> navigateToNextStep(action.email)
            is SCRegistrationFormViewModel.ScreenEvent.ShowMagicLinkFailed -> navigateToAlternative(action.email)
            is SCRegistrationFormViewModel.ScreenEvent.ShowRegistrationSuccess -> {
                toastUtil.showToast(getString(action.resId, action.name), Toast.LENGTH_LONG)
                navigator.finish()
            }

            SCRegistrationFormViewModel.ScreenEvent.ShowGenericError -> showNotificationError()
            // An invalid form only clears the shown errors and stays on the screen.
            SCRegistrationFormViewModel.ScreenEvent.ShowInvalidForm -> getBinding().component.clearErrors()
        }.exhaustive
    }

    private fun setupExtras(email: String) : Bundle {
        val bundle = Bundle()
        bundle.putString("email", email)

        return bundle
    }

    /**
     * Pairs the header title, subtitle and confirm button with the shared element names "title",
     * "subtitle" and "mainButton", so the next screen can animate its matching views.
     */
    private fun setupTransitionExtras(): FragmentNavigator.Extras {
        val transitionExtras = FragmentNavigatorExtras(
            getBinding().header.getTitle() to "title",
            getBinding().header.getSubtitle() to "subtitle",
            getBinding().component.getConfirmButton() to "mainButton"
        )

        return transitionExtras
    }

    /**
     * The success and failure paths get the same transition and the same email bundle; only the
     * navigator target differs.
     */
    private fun navigateToNextStep(email: String) {
        navigator.showMagicLinkSent(setupTransitionExtras(), setupExtras(email))
    }

    private fun navigateToAlternative(email: String) {
        navigator.showMagicLinkFailed(setupTransitionExtras(), setupExtras(email))
    }

    private fun showNotificationError() {
        notificationUtil.showNotification(getString(R.string.registration_notification_failed), 0)
    }

    private fun isPrefilled(userRegisterModel: SCUserRegisterModel?): Boolean {
        return userRegisterModel?.email.isNullOrBlank()
            || userRegisterModel?.firstName.isNullOrBlank()
            || userRegisterModel?.lastName.isNullOrBlank()
    }

    private fun handleModelChange(userRegisterModel: SCUserRegisterModel?) {
        bindUserData(userRegisterModel)
    }

    private fun bindUserData(userRegisterModel: SCUserRegisterModel?) {
        // The third argument is true for the email only when the email is null or empty. The name
        // fields always pass true.
        getBinding().component.setFieldValue(
            getBinding().component.getEmailInputLayout(),
            userRegisterModel?.email,
            userRegisterModel?.email.isNullOrEmpty()
        )

        getBinding().component.setFieldValue(
            getBinding().component.getFirstNameInputLayout(),
            userRegisterModel?.firstName,
            true
        )

        getBinding().component.setFieldValue(
            getBinding().component.getLastNameInputLayout(),
            userRegisterModel?.lastName,
            true
        )

        // Runs after all three fields are filled, so focus lands on the first field that is still
        // invalid.
        getBinding().component.focusFirstInvalidField()
    }

    private fun setLoading(isLoading: Boolean) {
        // The component is enabled exactly when not loading, which blocks a second submit while a
        // request runs.
        getBinding().component.setComponentState(!isLoading)
    }

    /**
     * Throws IllegalArgumentException if called before onCreateView or after onDestroyView.
     */
    private fun getBinding() = requireNotNull(binding)

    companion object

}
