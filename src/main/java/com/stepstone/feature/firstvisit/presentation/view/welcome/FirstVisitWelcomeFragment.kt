/*
 * Drives the welcome screen of the first-visit flow: it binds the screen's views, forwards login
 * and value-proposition clicks to the view model, and renders what the view model emits. Two
 * LiveData streams feed it: general view events for progress, listing count, errors, navigation
 * and social login, and button events that enable or disable the find-job button and login section
 * together. Setup order matters: onViewCreated attaches the social authenticator and resolves the
 * host listener before binding views and subscribing, so handlers always find initialized views.
 * Activity results go to the authenticator before the returned-from-login flag is set, and the
 * view model's isLoading answer gates most rendering.
 */
package com.stepstone.feature.firstvisit.presentation.view.welcome

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.core.assistedlogin.presentation.logincomponent.LoginSectionComponent
import com.stepstone.base.core.assistedlogin.presentation.sociallogin.SCSocialLoginViewAuthenticator
import com.stepstone.base.core.common.extension.exhaustive
import com.stepstone.base.core.ui.utils.extensions.hide
import com.stepstone.base.core.ui.utils.extensions.onClick as setOnClick
import com.stepstone.base.core.ui.utils.extensions.show
import com.stepstone.base.util.animation.SCAnimationUtil
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.base.util.message.NotificationMessage
import com.stepstone.base.util.message.SCNotificationUtil
import com.stepstone.base.util.message.SCToastUtil
import com.stepstone.feature.firstvisit.presentation.navigator.FirstVisitNavigator
import com.stepstone.feature.firstvisit.presentation.view.FirstVisitStep
import com.stepstone.feature.firstvisit.presentation.view.welcome.headercomponent.HeaderSectionComponent
import com.stepstone.feature.firstvisit.presentation.view.welcome.headercomponent.LoginValuePropositionComponent
import com.stepstone.feature.firstvisit.presentation.viewmodel.FirstVisitWelcomeViewModel
import app.resources3.FeatureIds
import app.resources3.FeatureStrings
import app.drawable2.DebugFlags
import debugview.DebugViewIntentFactory
import firstvisit.FirstVisitListener
import android.view.animation.DecelerateInterpolator as AnimationCallback
import valueproposition.LoginValueProposition
import toothpick.InjectConstructor
import toothpick.ktp.delegate.EagerDelegateProvider
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import injection.ScopedInjector

/**
 * Dependencies come in through the constructor via Toothpick, so the fragment is built by the
 * injector rather than by a no-argument constructor.
 */
@InjectConstructor
internal class FirstVisitWelcomeFragment(
  private val navigator: FirstVisitNavigator,
  private val notificationUtil: SCNotificationUtil,
  private val toastUtil: SCToastUtil,
  private val animationUtil: SCAnimationUtil,
  private val debugViewIntentFactory: DebugViewIntentFactory
) : SCFragment() {
  // Views
  private lateinit var findJobButton: MaterialButton
  private lateinit var loginSection: LoginSectionComponent
  private lateinit var progressBar: MaterialProgressBar
  private lateinit var headerComponent: HeaderSectionComponent
  /**
   * Nullable because findViewById returns null when the layout chosen by the view model lacks this
   * view.
   */
  private var valueProposition: LoginValuePropositionComponent? = null
  private var brandLogo: ImageView? = null
  // View Model
  private val viewModel: FirstVisitWelcomeViewModel by lazy {
    // Created on first access; because getLayoutResId reads it, the view model also decides which
    // layout is inflated.
    ViewModelProvider(this, ScopedInjector.getInstance(ViewModelFactory::class.java))
      .get(FirstVisitWelcomeViewModel::class.java)
  }
  /**
   * Resolved eagerly by the delegate, but only usable for Google or Facebook login after attach in
   * onViewCreated.
   */
  private val socialLoginViewAuthenticator: SCSocialLoginViewAuthenticator by EagerDelegateProvider(
    SCSocialLoginViewAuthenticator::class.java
  )
  // Listeners
  private lateinit var firstVisitListener: FirstVisitListener

  override fun getLayoutResId(): Int = viewModel.layoutResId()

  override fun loadData() {
    viewModel.load()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // The authenticator sees every result first, so social sign-in results reach it even when
    // onLoginResult ignores the codes.
    socialLoginViewAuthenticator.onActivityResult(requestCode, resultCode, data)
    onLoginResult(requestCode, resultCode)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    socialLoginViewAuthenticator.attach(scActivity, viewModel)
    // The double-bang throws if no host implements FirstVisitListener; onResume relies on this
    // field being set.
    firstVisitListener = fragmentUtil.findListener(this, FirstVisitListener::class.java)!!
    // Views must be bound before the observers below, since their handlers touch lateinit views
    // and would throw UninitializedPropertyAccessException otherwise.
    bindViews(view)
    observeButtonEvents()
    observeViewModel()
    setupDebugLongClick()
  }

  override fun onResume() {
    super.onResume()
    viewModel.onScreenResumed()
    // Reported on every resume, so the host's current destination is corrected after returning
    // from login or other screens.
    firstVisitListener.setCurrentDestinationId(FeatureIds.welcomeFragment)
  }

  private fun goToNextStep() {
    navigator.navigateToScreen(FirstVisitStep.WelcomeStep)
    // Clears the flag set in onLoginResult so it does not carry over once the user has moved on.
    viewModel.setReturnedFromLogin(isReturnedFromLogin = false)
  }

  private fun onLoginResult(requestCode: Int, resultCode: Int) {
    // Only the exact pair sets the flag: request code 30 with result code 1004 gives true, while
    // request 30 with any other result leaves it untouched.
    if (requestCode == 30 && resultCode == 1004) {
      viewModel.setReturnedFromLogin(isReturnedFromLogin = true)
    }
  }

  private fun observeViewModel() {
    viewModel.viewEvents().observe(viewLifecycleOwner) { handleViewModelEvent(it) }
  }

  private fun observeButtonEvents() {
    viewModel.buttonEvents().observe(viewLifecycleOwner) { handleButtonEvent(it) }
  }

  /**
   * The trailing exhaustive turns the when into an expression, so adding an Event subtype without
   * a branch fails to compile.
   */
  private fun handleViewModelEvent(event: FirstVisitWelcomeViewModel.Event) {
    when (event) {
      FirstVisitWelcomeViewModel.Event.Loading -> showProgressBar()
      is FirstVisitWelcomeViewModel.Event.ListingCounter -> showListingCounter(event.count)
      is FirstVisitWelcomeViewModel.Event.GenericError -> showGenericError()
      FirstVisitWelcomeViewModel.Event.NavigateToNextScreen -> goToNextStep()
      is FirstVisitWelcomeViewModel.Event.OpenSearch -> navigator.openSearch()
      is FirstVisitWelcomeViewModel.Event.OpenSocialLogin -> navigator.openSocialLogin(this, event.user)
      is FirstVisitWelcomeViewModel.Event.OpenValueProposition -> navigator.openValueProposition(this)
      FirstVisitWelcomeViewModel.Event.OpenLoginWithEmail -> navigator.openLoginWithEmail(this)
      FirstVisitWelcomeViewModel.Event.StartGoogleLogin -> socialLoginViewAuthenticator.loginWithGoogle(this)
      FirstVisitWelcomeViewModel.Event.StartFacebookLogin -> socialLoginViewAuthenticator.loginWithFacebook(this)
      is FirstVisitWelcomeViewModel.Event.ShowError -> showErrorAndGoBack(event.message)
      is FirstVisitWelcomeViewModel.Event.ShowAutomaticLoginError ->
        notificationUtil.showNotification(
          NotificationMessage(
            FeatureStrings.login_automatic_login_error_message
          )
        )
      is FirstVisitWelcomeViewModel.Event.HandleSocialResult -> navigator.openSocialLogin(this, event.result)
      is FirstVisitWelcomeViewModel.Event.Other -> showGenericError()
    }.exhaustive
  }

  private fun handleButtonEvent(event: FirstVisitWelcomeViewModel.ButtonEvent) {
    when (event) {
      FirstVisitWelcomeViewModel.ButtonEvent.Disable -> disableFindJobButton()
      FirstVisitWelcomeViewModel.ButtonEvent.Enable -> enableFindJobButton()
    }.exhaustive
  }

  private fun showProgressBar() {
    // While isLoading returns true this does nothing, leaving the progress bar and header as they
    // are.
    if (viewModel.isLoading().not()) {
      progressBar.show()
      headerComponent.hide()
    }
  }

  private fun disableFindJobButton() {
    findJobButton.isEnabled = false
    loginSection.setState(isEnabled = false)
  }

  private fun enableFindJobButton() {
    findJobButton.isEnabled = true
    loginSection.setState(isEnabled = true)
  }

  /**
   * A null count is treated as a failed load: both progress and header are hidden and the generic
   * error notification shows. For a count such as 42, the header displays 42 and fades in over 500
   * ms.
   */
  private fun showListingCounter(count: Int?) {
    if (viewModel.isLoading().not()) {
      when (count) {
        null -> {
          progressBar.hide()
          headerComponent.hide()
          showGenericError()
        }
        else -> {
          progressBar.hide()
          headerComponent.show()
          headerComponent.setListingCount(count)
          // Progress is already hidden on the previous lines; this fade-out runs with the same 500
          // ms duration as the header fade-in.
          animationUtil.fadeOut(500, progressBar)
          animationUtil.fadeIn(500, AnimationCallback(), headerComponent)
        }
      }
    }
  }

  private fun showGenericError() {
    notificationUtil.showNotification(NotificationMessage(FeatureStrings.generic_error))
  }

  /**
   * The error does not block the flow: after the long toast the user is sent on exactly as the
   * find-job button would.
   */
  private fun showErrorAndGoBack(message: String) {
    toastUtil.showToast(message, Toast.LENGTH_LONG)
    goToNextStep()
  }

  /**
   * Lookups finish before any setup call, because the setup helpers below read these fields.
   */
  private fun bindViews(view: View) {
    findJobButton = view.findViewById(FeatureIds.findJobButton)
    loginSection = view.findViewById(FeatureIds.loginSection)
    progressBar = view.findViewById(FeatureIds.progressBar)
    headerComponent = view.findViewById(FeatureIds.listingCounter)
    valueProposition = view.findViewById(FeatureIds.valueProposition)
    brandLogo = view.findViewById(FeatureIds.brandLogo)
    setupValueProposition()
    setupLoginSection()
    showBrandLogo()
    showLoginState()
  }

  private fun showLoginState() {
    // Without the login section the find-job button is relabelled to the generic next option,
    // since it is then the only way forward.
    if (viewModel.isLoginSectionVisible()) {
      loginSection.show()
      animationUtil.fadeIn(500, AnimationCallback(), loginSection)
    } else {
      loginSection.hide()
      findJobButton.text = getString(FeatureStrings.generic_option_next)
    }
    // The find-job button is shown and faded in whichever branch ran above.
    findJobButton.show()
    animationUtil.fadeIn(500, AnimationCallback(), findJobButton)
    // While loading, progress is hidden here and the value proposition is revealed if the layout
    // has one.
    if (viewModel.isLoading()) {
      progressBar.hide()
      valueProposition?.let {
        it.show()
        animationUtil.fadeIn(500, AnimationCallback(), it)
      }
    }
  }

  private fun setupValueProposition() {
    // Passes every LoginValueProposition enum value in declaration order; a click reports the
    // chosen entry to the view model.
    valueProposition?.setValues(LoginValueProposition.values().toList()) {
      viewModel.onLoginValuePropositionClick(it)
    }
  }

  private fun setupLoginSection() {
    loginSection.setOnGoogleLoginClick { viewModel.onGoogleLoginClick() }
    loginSection.setOnFacebookLoginClick { viewModel.onFacebookLoginClick() }
    loginSection.setOnEmailLoginClick { viewModel.onEmailLoginClick() }
    // The find-job button skips the view model and navigates straight to the next step.
    findJobButton.setOnClick(::goToNextStep)
  }

  private fun showBrandLogo() {
    brandLogo?.let {
      it.show()
      animationUtil.fadeIn(500, AnimationCallback(), it)
    }
  }

  private fun setupDebugLongClick() {
    // Release builds get no long-click handler at all.
    if (DebugFlags.isReleaseBuild) {
      return
    }

    brandLogo?.setOnLongClickListener {
      openDebugView()
      // Returning true consumes the long press so no other click handling follows.
      return@setOnLongClickListener true
    }
  }

  private fun openDebugView() {
    // Builds the debug view intent from the host activity.
    debugViewIntentFactory.create(requireActivity())
  }
}
