/*
 * Takes an e-mail from the form and passes it to the view model together with the search criteria
 * held by the host's FirstVisitListener. A blank field, or onSkip, calls onFirstSearch with the
 * criteria alone. The button is disabled while a request runs and is enabled again only on an
 * Error event; every other event navigates away. The listener and views are bound in
 * onViewCreated, so onResume, onSkip and submit need that to have run.
 */
package com.stepstone.feature.firstvisit.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.core.common.extension.exhaustive
import com.stepstone.base.core.ui.utils.extensions.onClick
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.base.util.message.NotificationMessage
import com.stepstone.base.util.message.SCNotificationUtil
import com.stepstone.feature.firstvisit.R
import com.stepstone.feature.firstvisit.presentation.navigator.FirstVisitNavigator
import com.stepstone.feature.firstvisit.presentation.viewmodel.FirstVisitRegistrationViewModel
import com.stepstone.feature.firstvisit.presentation.viewmodel.FirstVisitRegistrationViewModel.RegistrationEvent
import firstvisit.FirstVisitListener
import firstvisit.FirstVisitSummaryContract
import injection.ScopedInjector
import toothpick.ktp.delegate.EagerDelegateProvider

/**
 * Last first visit step of a signed-out user: the search built up so far is saved, then an e-mail
 * given here goes on to registration (or a magic link); skipping saves the search and opens home.
 */
internal class FirstVisitRegistrationFragment : SCFragment(), FirstVisitSummaryContract {

    private val navigator: FirstVisitNavigator by EagerDelegateProvider(FirstVisitNavigator::class.java)
    private val notificationUtil: SCNotificationUtil by EagerDelegateProvider(SCNotificationUtil::class.java)

    /**
     * Lazy, so the factory is looked up on first use. Scoped to this fragment, so the same view
     * model survives a recreated view.
     */
    private val viewModel: FirstVisitRegistrationViewModel by lazy {
        ViewModelProvider(this, ScopedInjector.getInstance(ViewModelFactory::class.java))
            .get(FirstVisitRegistrationViewModel::class.java)
    }

    private lateinit var firstVisitListener: FirstVisitListener
    private lateinit var emailFieldLayout: TextInputLayout
    private lateinit var registerButton: Button

    override fun getLayoutResId(): Int = R.layout.fragment_first_visit_registration

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if no FirstVisitListener is found, because the fragment needs the host's search
        // criteria.
        firstVisitListener = fragmentUtil.findListener(this, FirstVisitListener::class.java)!!
        emailFieldLayout = view.findViewById(R.id.registrationEmailLayout)
        registerButton = view.findViewById(R.id.registrationButton)
        registerButton.onClick { submit() }
        // Observed with viewLifecycleOwner so events stop reaching views destroyed with the
        // fragment's view.
        viewModel.events.observe(viewLifecycleOwner) { handleEvent(it) }
    }

    override fun onResume() {
        super.onResume()
        // Tells the host which step is shown each time the fragment resumes.
        firstVisitListener.setCurrentDestinationId(R.id.registrationFragment)
    }

    override fun trackPageView() {
        viewModel.trackPageView()
    }

    override fun onSkip() {
        // The button is disabled before the call so a second tap cannot send the search twice. It
        // comes back only on an Error event.
        registerButton.isEnabled = false
        viewModel.onFirstSearch(firstVisitListener.searchCriteria)
    }

    /** A blank e-mail is taken as skipping the registration. */
    private fun submit() {
        // A null edit text or text becomes empty, and surrounding spaces are trimmed, so "  "
        // counts as blank and skips.
        val email = emailFieldLayout.editText?.text?.toString().orEmpty().trim()
        if (email.isEmpty()) {
            onSkip()
        } else {
            registerButton.isEnabled = false
            viewModel.submitWithEmail(firstVisitListener.searchCriteria, email, false)
        }
    }

    private fun handleEvent(event: RegistrationEvent) {
        // exhaustive makes the when an expression, so every RegistrationEvent subtype must be
        // handled.
        when (event) {
            RegistrationEvent.Error -> {
                // The only event that re-enables the button; every other event leaves the screen.
                registerButton.isEnabled = true
                notificationUtil.showNotification(NotificationMessage(R.string.generic_error))
            }
            is RegistrationEvent.EmailRequired -> navigator.openHomeAndFinish()
            is RegistrationEvent.RegisterWithEmail -> navigator.startRegistration(event.email)
            is RegistrationEvent.MagicLinkSent -> navigator.startRegistrationWithConsent(event.email, event.isUserLocked)
        }.exhaustive
    }
}
