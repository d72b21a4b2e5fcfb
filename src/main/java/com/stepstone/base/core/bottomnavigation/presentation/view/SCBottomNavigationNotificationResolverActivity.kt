/*
 * Handles a tap on a recent-search notification. It reads an optional searchId extra and asks the
 * view model to resolve it. When the view model reports Finished, it reuses its own intent to open
 * BottomNavigationActivity with an entrance-source extra, then finishes. The observer is
 * registered before resolveSearch starts, so the Finished event has a listener.
 */
package com.stepstone.base.core.bottomnavigation.presentation.view

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.core.bottomnavigation.presentation.view.viewmodel.SCBottomNavigationNotificationResolverViewModel
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import locator.DependencyLocator
import res.R

class SCBottomNavigationNotificationResolverActivity : SCActivity() {

    private val viewModel by lazy {
        ViewModelProvider(this, DependencyLocator.get(ViewModelFactory::class.java))
            .get(SCBottomNavigationNotificationResolverViewModel::class.java)
    }

    /**
     * This is null when there are no extras, the key is missing, or the stored value is not an
     * Int.
     */
    private val searchId: Int? by lazy {
        intent?.extras?.get("searchId") as? Int
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sc_activity_bottomnavigation_notification_resolver)

        viewModel.actions.observe(this) { recentSearchAction ->
            if (recentSearchAction is SCBottomNavigationNotificationResolverViewModel.RecentSearchAction.Finished) {
                // Redirecting the incoming intent keeps all its existing extras, including
                // searchId, on the forwarded launch.
                intent.setClass(this, BottomNavigationActivity::class.java)
                intent.putExtra(
                    "appEntranceSource",
                    "mobile_notifications_retention-recentsearch"
                )
                startActivityAndFinish(intent)
            }
        }

        // This is called on every onCreate, including recreation, so the update and refresh can
        // run more than once.
        viewModel.resolveSearch(searchId)
    }
}
