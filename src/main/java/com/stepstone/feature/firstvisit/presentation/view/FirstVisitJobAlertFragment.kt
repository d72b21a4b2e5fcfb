/*
 * Shows the job alert step of the first-visit flow and turns its settings into a search. It reads
 * the criteria from the hosting FirstVisitListener and seeds its own view model with them on first
 * creation. Its email and push switches are kept in sync with the view model in both directions.
 * The next button submits the alert, then runs the search through a view model shared at activity
 * scope. A successful result opens home and finishes; an error shows a generic message.
 */
package com.stepstone.feature.firstvisit.presentation.view

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.transition.TransitionInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.switchmaterial.SwitchMaterial
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.core.common.extension.exhaustive
import com.stepstone.base.core.ui.utils.extensions.onClick
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.base.util.message.NotificationMessage
import com.stepstone.base.util.message.SCNotificationUtil
import com.stepstone.feature.firstvisit.presentation.navigator.FirstVisitNavigator
import com.stepstone.feature.firstvisit.presentation.viewmodel.FirstVisitJobAlertViewModel
import com.stepstone.feature.firstvisit.presentation.viewmodel.FirstVisitSharedViewModel
import firstvisit.FirstVisitListener
import firstvisit.R
import injection.ScopedInjector
import toothpick.ktp.delegate.EagerDelegateProvider

class FirstVisitJobAlertFragment : SCFragment() {

    /**
     * Assigned in onViewCreated. searchCriteria cannot be read before that.
     */
    lateinit var firstVisitListener: FirstVisitListener
    private lateinit var nextButton: Button
    private lateinit var notificationIcon: View
    private lateinit var pushSwitch: SwitchMaterial
    private lateinit var emailSwitch: SwitchMaterial
    private lateinit var termsView: TextView
    private lateinit var criteriaView: TextView

    private val navigator: FirstVisitNavigator by EagerDelegateProvider(FirstVisitNavigator::class.java)
    private val notificationUtil: SCNotificationUtil by EagerDelegateProvider(SCNotificationUtil::class.java)

    /**
     * Scoped to this fragment, while sharedViewModel uses scActivity as owner, so every step in
     * the same activity gets one shared instance.
     */
    private val jobAlertViewModel: FirstVisitJobAlertViewModel by lazy {
        ViewModelProvider(this, ScopedInjector.getInstance(ViewModelFactory::class.java))
            .get(FirstVisitJobAlertViewModel::class.java)
    }
    private val sharedViewModel: FirstVisitSharedViewModel by lazy {
        ViewModelProvider(scActivity, ScopedInjector.getInstance(ViewModelFactory::class.java))
            .get(FirstVisitSharedViewModel::class.java)
    }

    override fun getLayoutResId() = R.layout.fragment_job_alert

    /**
     * Read again on each access, so it reflects the activity's fields as they are at that moment.
     */
    private val searchCriteria
        get() = firstVisitListener.getSearchCriteria()

    private fun handleShowResultClick() {
        // The alert is submitted before the search starts. The search result arrives later through
        // resultEvents.
        jobAlertViewModel.onSubmit()
        sharedViewModel.runSearch(searchCriteria)
    }

    override fun trackPageView() {
        jobAlertViewModel.trackPageView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // Must run before the searchCriteria read below. bindViews has already created
        // jobAlertViewModel through its lazy delegate by reading termsText.
        initFirstVisitListener()
        setupNextButton()
        bindSwitches()
        observeViewModels()

        // When saved state exists, the criteria are not pushed again, and the view model keeps
        // whatever it already holds.
        if (savedInstanceState == null) {
            jobAlertViewModel.setSearchCriteria(searchCriteria)
        }
    }

    private fun bindSwitches() {
        // User toggles flow into the view model. The observers in observeViewModels carry changes
        // back to the switches.
        emailSwitch.setOnCheckedChangeListener { _, isChecked ->
            jobAlertViewModel.setEmailAlertEnabled(isChecked)
        }

        pushSwitch.setOnCheckedChangeListener { _, isChecked ->
            jobAlertViewModel.setPushAlertEnabled(isChecked)
        }
    }

    private fun bindViews(view: View) {
        emailSwitch = view.findViewById(R.id.createAlertEmailSwitch)
        pushSwitch = view.findViewById(R.id.createAlertPushSwitch)
        termsView = view.findViewById(R.id.createAlertTerms)
        nextButton = view.findViewById(R.id.nextButton)
        notificationIcon = view.findViewById(R.id.notificationIcon)
        criteriaView = view.findViewById(R.id.createAlertNotifyCriteria)

        // LinkMovementMethod lets the user tap links inside the terms text.
        termsView.movementMethod = LinkMovementMethod.getInstance()
        termsView.text = jobAlertViewModel.termsText
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(android.R.transition.move)
    }

    private fun observeViewModels() {
        sharedViewModel.resultEvents.observe(viewLifecycleOwner) {
            when (it) {
                // The trailing `.exhaustive` turns this `when` into an expression, so every
                // ResultEvent case must be handled here.
                FirstVisitSharedViewModel.ResultEvent.Error -> {
                    showMessage(
                        NotificationMessage(
                            textResId = R.string.generic_error
                        )
                    )
                }
                is FirstVisitSharedViewModel.ResultEvent.Success -> {
                    navigator.openHomeAndFinish()
                }
            }.exhaustive
        }

        jobAlertViewModel.actions.observe(viewLifecycleOwner) {
            // Only OpenUrl is handled, and any other action is ignored.
            when (it) {
                is FirstVisitJobAlertViewModel.Action.OpenUrl -> {
                    navigator.openUrl(it.url)
                }
            }
        }

        jobAlertViewModel.emailAlertEnabledLiveData.observe(viewLifecycleOwner) {
            // Setting isChecked to a new value fires the change listener, which writes the value
            // back to the view model. For example, a LiveData value of true while the switch is
            // off sets it on once. The echoed true then equals the switch state, so the guard
            // stops a loop.
            if (emailSwitch.isChecked != it) {
                emailSwitch.isChecked = it
            }
        }

        jobAlertViewModel.pushAlertEnabledLiveData.observe(viewLifecycleOwner) {
            if (pushSwitch.isChecked != it) {
                pushSwitch.isChecked = it
            }
        }

        jobAlertViewModel.searchCriteriaLabel.observe(viewLifecycleOwner) {
            criteriaView.text = it
        }
    }

    private fun showMessage(message: NotificationMessage) {
        notificationUtil.showNotification(message)
    }

    private fun setupNextButton() {
        nextButton.onClick(::handleShowResultClick)
    }

    private fun initFirstVisitListener() {
        // The `!!` throws if no FirstVisitListener is found for this fragment.
        firstVisitListener = fragmentUtil.findListener(this, FirstVisitListener::class.java)!!
    }
}
