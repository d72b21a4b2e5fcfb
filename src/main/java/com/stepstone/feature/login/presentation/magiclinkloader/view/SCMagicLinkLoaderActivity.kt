/*
 * Handles an incoming magic link. On creation it subscribes to the view model's events and
 * registers the login source. Then, inside the lifecycle execution delay, it tracks a page view
 * and passes the intent's Uri to the view model to log in. The view model answers with a Success
 * or Failure event, and each one shows a long toast before leaving the screen. As the task root it
 * starts the splash intent and finishes; otherwise it navigates up to the login flow activity with
 * the outcome in extras.
 */
package com.stepstone.feature.login.presentation.magiclinkloader.view

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.drawable2.LayoutIds
import app.drawable2.ResourceIds
import com.stepstone.base.app.lifecycle.SCActivityLifecycleExecutionDelay
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.core.common.extension.exhaustive
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.base.util.message.SCToastUtil
import com.stepstone.feature.login.presentation.loginflow.view.SCLoginFlowActivity
import com.stepstone.feature.login.presentation.magiclinkloader.viewmodel.SCMagicLinkLoaderViewModel
import intentfactory.SCSplashIntentFactory
import toothpick.ktp.delegate.EagerDelegateProvider
import app.logging.Logger
import injection.ScopedInjector

class SCMagicLinkLoaderActivity : SCActivity() {

    private val toastUtil by EagerDelegateProvider(SCToastUtil::class.java)
    private val activityLifecycleExecutionDelay by EagerDelegateProvider(SCActivityLifecycleExecutionDelay::class.java)
    private val splashIntentFactory by EagerDelegateProvider(SCSplashIntentFactory::class.java)

    /**
     * Obtained lazily through ViewModelProvider, so the instance is kept across configuration
     * changes and is first created when observeViewModel touches it in onCreate.
     */
    private val viewModel: SCMagicLinkLoaderViewModel by lazy {
        ViewModelProvider(
            this,
            ScopedInjector.getInstance(ViewModelFactory::class.java)
        ).get(SCMagicLinkLoaderViewModel::class.java)
    }

    private fun navigateAfterLogin(successful: Boolean) {
        // When no activity sits below this one there is nothing to navigate up to, so the splash
        // intent is started and this activity finishes instead.
        if (isTaskRoot) {
            startActivityAndFinish(splashIntentFactory.create(this))
        } else {
            navigateUpToPreviousActivity(successful, SCLoginFlowActivity::class.java)
        }
    }

    /**
     * Success carries the text to show and leads to navigation with successful = true; Failure has
     * no payload and reaches navigation with false through showGenericError.
     */
    private fun onViewModelEvent(event: SCMagicLinkLoaderViewModel.MagicLinkEvent) = when (event) {
        is SCMagicLinkLoaderViewModel.MagicLinkEvent.Success -> showErrorMessage(event.message)
        SCMagicLinkLoaderViewModel.MagicLinkEvent.Failure -> showGenericError()
    }.exhaustive

    override fun showGenericError() {
        toastUtil.showToast(ResourceIds.generic_error, Toast.LENGTH_LONG)
        navigateAfterLogin(false)
    }

    private fun showErrorMessage(message: String) {
        toastUtil.showToast(message, Toast.LENGTH_LONG)
        navigateAfterLogin(true)
    }

    /**
     * Targets the given class with FLAG_ACTIVITY_CLEAR_TOP and adds loginClose = true plus the
     * outcome as extras; navigateUpTo's boolean is only logged, and navigateAfterLogin ignores it.
     */
    private fun navigateUpToPreviousActivity(successful: Boolean, previousNonLoginActivity: Class<*>): Boolean {
        val upIntent = Intent().apply {
            component = ComponentName(this@SCMagicLinkLoaderActivity, previousNonLoginActivity)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("loginClose", true)
            putExtra("loginSuccessful", successful)
        }
        val result = navigateUpTo(upIntent)
        Logger.log("Navigate up to previous non login activity ${previousNonLoginActivity.name} result: $result")
        return result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.sc_activity_magic_link_loader)
        // Subscribes before the login below is started, so the event it produces is delivered to
        // onViewModelEvent.
        observeViewModel()


        viewModel.registerLoginSource()

        activityLifecycleExecutionDelay.execute {
            // A non-null bundle means the activity is being recreated, so the page view is tracked
            // only on first creation.
            if (savedInstanceState == null) {
                viewModel.trackPageView()
            }

            // Throws IllegalStateException with this message if the launching intent carries no
            // data Uri.
            val magicLink = checkNotNull(intent.data) { "Magic link Uri not found!" }

            viewModel.logInWithMagicLink(magicLink)
        }
    }

    private fun observeViewModel() = viewModel.events.observe(
        this,
        { onViewModelEvent(it) }
    )
}
