/*
 * Checks the in-app update flow on the result list with the update suggestions flag on. The Play
 * library's FakeAppUpdateManager is bound into the test scope before the activity is built, so the
 * screen receives the fake. The test waits for the fake's confirmation dialog, then has the fake
 * accept the update, start the download and finish it. It ends once the screen shows the install
 * offer.
 */
package com.stepstone.base.screen

import android.content.Intent
import app.features.FeatureFlag
import app.models.AutoSuggestModel
import app.models.SearchCriteriaModel
import app.repository.ExperimentConfigStore
import app.repository.RecentSearchRepository
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.stepstone.base.common.entrypoint.SCSearchResultsScreenEntryPoint
import com.stepstone.base.screen.searchresult.SCJobSearchResultActivity
import com.stepstone.base.screen.searchresult.SearchResultArgsBuilder
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.shownTexts
import com.stepstone.installed.waitFor
import injection.ScopedInjector
import locator.DependencyLocator
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import toothpick.config.Module

/**
 * J09: with update suggestions switched on (as remote config would), the result list asks the update service
 * (the Play library's own fake) and starts a flexible update; once it is downloaded, it offers to install it.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdaterTest {

    @get:Rule
    val online = OnlineBackendRule()

    @Test
    fun availableUpdateIsStartedAndOfferedForInstallOnceDownloaded() {
        // The fake reports an update with version code 2 as available.
        val updates = FakeAppUpdateManager(online.app).apply { setUpdateAvailable(2) }
        // This must happen before buildActivity; a screen created earlier would already hold the
        // real manager.
        DependencyLocator.scope.installTestModules(object : Module() {
            init { bind(AppUpdateManager::class.java).toInstance(updates) }
        })
        ScopedInjector.get(ExperimentConfigStore::class.java).setFeatureEnabled(FeatureFlag.ENABLE_APP_UPDATES_SUGGESTIONS, true)
        ScopedInjector.get(RecentSearchRepository::class.java)
            .saveSearch(SearchCriteriaModel(AutoSuggestModel("Android"), "Berlin", 25)).blockingGet()
        val intent = Intent(online.app, SCJobSearchResultActivity::class.java)
            .putExtras(SearchResultArgsBuilder.build().setEntryPoint(SCSearchResultsScreenEntryPoint.PlainSearch).toBundle())
        val screen = Robolectric.buildActivity(SCJobSearchResultActivity::class.java, intent).setup().get()

        // The fake raises this flag once the app starts an update flow, so it proves that the
        // flexible update was requested.
        assertTrue(waitFor { updates.isConfirmationDialogVisible })
        // These three calls walk the fake through acceptance, download start and download
        // completion in order, which the fake's state machine expects.
        updates.userAcceptsUpdate()
        updates.downloadStarts()
        updates.downloadCompletes()
        assertTrue(waitFor { "An update is ready to install" in shownTexts(screen.window.decorView) })
    }
}
