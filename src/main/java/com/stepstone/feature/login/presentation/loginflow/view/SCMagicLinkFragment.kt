/*
 * Shows the screen that follows a sign-in link being sent. It reads the email and a
 * password-option flag from the fragment arguments, puts the email in the title and plays a
 * paper-plane animation the first time the screen is created. Clicks on the mailbox and password
 * buttons first notify SCMagicLinkViewModel and then ask SCLoginFlowNavigator to move on. The
 * password path also hands over shared-element pairs and the email, so the next screen can animate
 * from this one. The view binding exists only between onCreateView and onDestroyView, and each
 * view access goes through getBinding, which throws outside that window.
 */
package com.stepstone.feature.login.presentation.loginflow.view

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigatorExtras
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.core.common.extension.toDebugString as toLogString
import com.stepstone.base.core.common.extension.toVisibility
import com.stepstone.base.core.ui.utils.extensions.setOnSafeClickListener as onClickWithPreventDoubleClick
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.feature.login.presentation.loginflow.SCLoginFlowNavigator
import com.stepstone.feature.login.presentation.loginflow.view.transition.SCPaperPlaneTransition
import com.stepstone.feature.login.presentation.loginflow.viewmodel.SCMagicLinkViewModel
import toothpick.ktp.delegate.EagerDelegateProvider
import loginbinding.FragmentMagicLinkBinding
import loginres.R
import app.logging.Logger
import injection.ScopedInjector

class SCMagicLinkFragment : SCFragment() {

    /**
     * These names are paired with the title, subtitle and mailbox button views in
     * createNavigationExtras, and the destination screen has to declare the same strings for the
     * shared-element animation to match.
     */
    companion object {
        const val TITLE_VIEW_NAME = "title"
        const val SUBTITLE_VIEW_NAME = "subtitle"
        const val MAIN_BUTTON_VIEW_NAME = "mainButton"
    }

    override fun getLayoutResId() = R.layout.sc_fragment_magic_link

    /**
     * Resolved on first use, so a missing or non-String "email" argument only fails when
     * setupViews or createEmailArguments reads it. The message says whether the key was present,
     * which separates a missing key from a null or wrongly typed value.
     */
    private val email: String by lazy {
        arguments?.get("email") as? String
            ?: throw IllegalArgumentException(
                "Value for key 'email' was null. Key present: '${arguments?.containsKey(
                    "email"
                )}'. Arguments: ${arguments.toLogString()}"
            )
    }

    /**
     * A missing or non-Boolean argument falls back to true, so the password option is shown unless
     * a caller passes false explicitly.
     */
    private val showPasswordSection: Boolean by lazy { arguments?.get("showPasswordSection") as? Boolean ?: true }

    private val navigator: SCLoginFlowNavigator by EagerDelegateProvider(SCLoginFlowNavigator::class.java)
    private val paperPlaneTransition: SCPaperPlaneTransition by EagerDelegateProvider(SCPaperPlaneTransition::class.java)

    private val viewModel: SCMagicLinkViewModel by lazy {
        ViewModelProvider(this, ScopedInjector.getInstance(ViewModelFactory::class.java)).get(
            SCMagicLinkViewModel::class.java
        )
    }

    /**
     * Set to null in onDestroyView, so the fragment does not hold the old view tree while it sits
     * in the back stack.
     */
    private var binding: FragmentMagicLinkBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.d("onCreateView: %s", this)
        trackerManager.log("Creating view for fragment: ${SCMagicLinkFragment::class.java.simpleName}")
        binding = FragmentMagicLinkBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        setupViews()

        // A null bundle means a fresh creation; after a configuration change or restore the
        // animation is not replayed.
        if (savedInstanceState == null) {
            startPaperPlaneAnimation()
        }
    }

    private fun setupViews() {
        getBinding().title.setTitle(email)
        getBinding().mailboxButton.onClickWithPreventDoubleClick { goToMailBox() }

        // When the flag is false the password button gets no click listener, and the same flag
        // hides passwordInfoText below.
        if (showPasswordSection) {
            getBinding().passwordButton.onClickWithPreventDoubleClick { goToPassword() }
        }
        getBinding().passwordInfoText.visibility = showPasswordSection.toVisibility()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A plain move transition animates the shared elements handed over by the previous screen
        // onto their positions in this layout.
        setSharedElementEnterTransition(TransitionInflater.from(context).inflateTransition(android.R.transition.move))
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun loadData() {
        viewModel.onScreenLoaded()
    }

    /**
     * The view model is told about the click before navigation leaves the screen.
     */
    private fun goToMailBox() {
        viewModel.onMailboxClicked()
        navigator.goToMailbox()
    }

    private fun goToPassword() {
        viewModel.onPasswordClicked()
        navigator.goToPassword(createNavigationExtras(), createEmailArguments())
    }

    private fun startPaperPlaneAnimation() {
        paperPlaneTransition.createAnimator(getBinding().paperPlaneImage).start()
    }

    /**
     * Each pair maps a view to the transition name the password screen expects; getTitle and
     * getSubtitle return the inner views of the title component.
     */
    private fun createNavigationExtras() = with(getBinding()) {
        FragmentNavigatorExtras(
            title.getTitle() to TITLE_VIEW_NAME,
            title.getSubtitle() to SUBTITLE_VIEW_NAME,
            mailboxButton to MAIN_BUTTON_VIEW_NAME
        )
    }

    private fun createEmailArguments(): Bundle {
        val args = Bundle()
        args.putString("email", email)
        return args
    }

    /**
     * Throws IllegalArgumentException when called before onCreateView or after onDestroyView.
     */
    private fun getBinding() = requireNotNull(binding)
}
