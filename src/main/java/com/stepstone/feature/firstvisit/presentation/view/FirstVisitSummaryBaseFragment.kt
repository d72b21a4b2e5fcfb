/*
 * Abstract base for the summary step of a first-visit flow: it binds views, wires the next button
 * and observes three LiveData streams, with subclasses supplying the step and navigation extras. A
 * fragment-scoped summary ViewModel drives the loading state and the listing count. An
 * activity-scoped shared ViewModel runs the final search and reports success or error.
 * onViewCreated must resolve the listener before anything reads searchCriteria. Navigation then
 * either runs the search or moves on to the next step.
 */
package com.stepstone.feature.firstvisit.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigator
import com.google.android.material.textfield.TextInputLayout
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.core.common.extension.exhaustive
import com.stepstone.base.core.ui.utils.extensions.gone
import com.stepstone.base.core.ui.utils.extensions.hide
import com.stepstone.base.core.ui.utils.extensions.onClick
import com.stepstone.base.core.ui.utils.extensions.show
import com.stepstone.base.screen.search.component.radius.factory.SCSearchRadiusComponentFactory
import com.stepstone.base.util.animation.SCAnimationUtil
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.base.util.message.NotificationMessage
import com.stepstone.base.util.message.SCNotificationUtil
import com.stepstone.feature.firstvisit.presentation.navigator.FirstVisitNavigator
import com.stepstone.feature.firstvisit.presentation.view.welcome.headercomponent.ListingCounterComponent
import com.stepstone.feature.firstvisit.presentation.viewmodel.FirstVisitSharedViewModel
import com.stepstone.feature.firstvisit.presentation.viewmodel.FirstVisitSharedViewModel.ResultEvent
import com.stepstone.feature.firstvisit.presentation.viewmodel.FirstVisitSummaryViewModel
import com.stepstone.feature.firstvisit.presentation.viewmodel.FirstVisitSummaryViewModel.Event
import com.stepstone.feature.firstvisit.presentation.viewmodel.FirstVisitSummaryViewModel.ScreenState
import app.contracts.FeatureResolver
import injection.ScopedInjector
import firstvisit.FirstVisitListener
import firstvisit.FirstVisitSummaryContract
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import app.models.SearchCriteriaModel
import app.repository.AppConfig
import app.resources3.FeatureIds
import app.resources3.FeatureLayouts
import app.resources3.FeatureStrings
import toothpick.ktp.delegate.EagerDelegateProvider

internal abstract class FirstVisitSummaryBaseFragment :
    SCFragment(),
    FirstVisitSummaryContract {

    private val navigator: FirstVisitNavigator by EagerDelegateProvider(FirstVisitNavigator::class.java)
    private val notificationUtil: SCNotificationUtil by EagerDelegateProvider(SCNotificationUtil::class.java)
    private val animationUtils: SCAnimationUtil by EagerDelegateProvider(SCAnimationUtil::class.java)
    /**
     * Subclasses override this step to change both the next-button label and which branch
     * navigateToNextScreen takes.
     */
    open val flowConfig: FirstVisitStep
        get() = FirstVisitStep.WhatSummaryStep

    protected val featureResolver: FeatureResolver by EagerDelegateProvider(FeatureResolver::class.java)
    protected val configRepository: AppConfig by EagerDelegateProvider(AppConfig::class.java)
    protected val searchRadiusComponentFactory: SCSearchRadiusComponentFactory by EagerDelegateProvider(
        SCSearchRadiusComponentFactory::class.java
    )

    override fun getLayoutResId(): Int =
        FeatureLayouts.fragment_summary
    /**
     * With null, the navigator is called without extras.
     */
    open val navOptions: Navigator.Extras? = null

    private lateinit var listingCounter: ListingCounterComponent
    private lateinit var nextButton: Button
    private lateinit var progressBar: MaterialProgressBar
    private lateinit var summaryFieldLayout: TextInputLayout

    /**
     * Assigned in onViewCreated, so reading searchCriteria any earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var firstVisitListener: FirstVisitListener

    protected val searchCriteria: SearchCriteriaModel
        get() = firstVisitListener.searchCriteria

    protected val summaryViewModel by lazy {
        ViewModelProvider(this, ScopedInjector.getInstance(ViewModelFactory::class.java))
            .get(FirstVisitSummaryViewModel::class.java)
    }

    // Scoped to the activity so that it is shared across the first visit screens
    private val sharedViewModel by lazy {
        ViewModelProvider(scActivity, ScopedInjector.getInstance(ViewModelFactory::class.java))
            .get(FirstVisitSharedViewModel::class.java)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        // The non-null assertion makes the screen fail with a NullPointerException when no
        // FirstVisitListener can be found for this fragment.
        firstVisitListener = fragmentUtil.findListener(
            this,
            FirstVisitListener::class.java
        )!!

        // The click handler and the observers all touch these lateinit views, so binding has to
        // come first.
        bindViews(view)
        setupNextButton()
        observeViewModels()

        // This reads searchCriteria, so it relies on the listener assigned above.
        summaryViewModel.loadListingCountIfNeeded(searchCriteria)
    }

    override fun onSkip() {
        summaryViewModel.trackSummaryEvent()
        // Any typed summary text is cleared before moving on, so a skipped step does not keep a
        // value in the field.
        summaryFieldLayout.editText?.text?.clear()
        navigateToNextScreen()
    }

    override fun onResume() {
        super.onResume()
        summaryViewModel.refreshScreenState()
    }

    private fun bindViews(view: View) {
        nextButton = view.findViewById(FeatureIds.nextButton)
        listingCounter = view.findViewById(FeatureIds.listingCounter)
        progressBar = view.findViewById(FeatureIds.progressBar)
        summaryFieldLayout = view.findViewById(FeatureIds.summaryFieldLayout)
    }

    private fun setupNextButton() {
        // When this is the last step, pressing the button runs the search instead of navigating,
        // so the label reflects that.
        if (isOnboardingFlow()) {
            nextButton.text = getString(FeatureStrings.onboarding_where_show_me_jobs_button)
        }
        nextButton.onClick { navigateToNextScreen() }
    }

    private fun observeViewModels() {
        sharedViewModel.resultEvents.observe(
            viewLifecycleOwner,
            Observer {
                // exhaustive makes the when an expression, so adding a new ResultEvent type fails
                // compilation until it is handled here.
                when (it) {
                    is ResultEvent.Success -> navigator.openHomeAndFinish()
                    ResultEvent.Error -> showNotification(
                        message = NotificationMessage(
                            textResId = FeatureStrings.generic_error
                        )
                    )
                }.exhaustive
            }
        )

        summaryViewModel.screenState.observe(
            viewLifecycleOwner,
            Observer { screenState ->
                when (screenState) {
                    ScreenState.Loading -> showLoading()
                    ScreenState.Loaded -> hideProgress()
                }.exhaustive
            }
        )

        summaryViewModel.events.observe(
            viewLifecycleOwner,
            Observer {
                when (it) {
                    // Error also ends up in showContent after the notification, so the screen
                    // leaves the loading state on either event.
                    Event.CountLoaded -> showContent()
                    Event.Error -> showError()
                }.exhaustive
            }
        )
    }

    /**
     * On the last step, isLast is true and the search runs. An earlier step with blank what and
     * where and isBeforeJobAlertAtEnd also runs it. Any other case advances to the step's next
     * screen.
     */
    protected fun navigateToNextScreen() {
        if (isOnboardingFlow() || canSkipSummary()) {
            sharedViewModel.runSearch(searchCriteria)
        } else {
            disableNextAndNavigate()
        }
    }

    private fun disableNextAndNavigate() {
        // The button stays disabled after this, since nothing in this class re-enables it, so
        // repeated taps cannot issue a second navigation.
        nextButton.isEnabled = false
        navigator.navigateToScreen(
            flowConfig,
            navOptions
        )
    }

    private fun isOnboardingFlow() = flowConfig.isLast

    /**
     * A step is skippable only when both conditions hold: no what/where text entered and the step
     * sits before a job alert at the end.
     */
    private fun canSkipSummary() = searchCriteria.isWhatAndWhereBlank && flowConfig.isBeforeJobAlertAtEnd

    private fun updateListingCounter() {
        // A null searchId hides the counter. Otherwise the value is converted to Int, stored on
        // the shared ViewModel and shown as the listing count.
        if (summaryViewModel.searchId == null) {
            listingCounter.gone()
        } else {
            summaryViewModel.searchId?.toInt()?.let {
                sharedViewModel.searchId = it
                listingCounter.setListingCount(it)
                listingCounter.show()
            }
        }
    }

    private fun showContent() {
        hideProgress()
        animationUtils.animateOut(progressBar)
        animationUtils.animateIn(listingCounter)
    }

    /**
     * Every path that ends loading (the Loaded state, CountLoaded, Error and notifications) comes
     * through here, so the counter's visibility is always refreshed afterward.
     */
    private fun hideProgress() {
        progressBar.hide()
        updateListingCounter()
    }

    /**
     * showNotification already runs hideProgress, and showContent runs it again before animating,
     * so the counter is updated twice on this path.
     */
    private fun showError() {
        showNotification(
            message = NotificationMessage(
                FeatureStrings.generic_error
            )
        )
        showContent()
    }

    private fun showLoading() {
        progressBar.show()
        listingCounter.gone()
    }

    private fun showNotification(message: NotificationMessage) {
        hideProgress()
        // The progress bar is forced to GONE after hideProgress, so no leftover progress indicator
        // remains visible behind the message.
        progressBar.visibility = View.GONE
        notificationUtil.showNotification(message)
    }
}
