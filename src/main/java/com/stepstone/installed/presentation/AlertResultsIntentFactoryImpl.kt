/*
 * Builds intents that open the alert search results screen, for a push notification reporting
 * several offers and for other alert entry points. Both public methods start from createIntent,
 * which targets the alert results activity and stores the chosen entry point under "entryPoint".
 * Each method then adds its own extras on top. Only createAlertResultsIntent records the search
 * source through the use case, and it does so before the intent is built.
 */
package com.stepstone.installed.presentation

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.stepstone.base.common.entrypoint.SCSearchResultsScreenEntryPoint
import com.stepstone.base.core.common.os.SCDateProvider
import com.stepstone.base.db.SearchType
import com.stepstone.base.domain.searchtracking.SetSearchSourceUseCase
import com.stepstone.feature.alerts.presentation.search.SCJobSearchResultFromAlertActivity
import navigation.AlertResultsIntentFactory
import notification.NotificationTransferObject
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
internal class AlertResultsIntentFactoryImpl(
    private val dateProvider: SCDateProvider,
    private val setSearchSourceUseCase: SetSearchSourceUseCase
) : AlertResultsIntentFactory {

    /**
     * Every intent from this class passes through here, so the target activity and the
     * "entryPoint" extra are set in one place.
     */
    private fun createIntent(
        context: Context,
        entryPoint: SCSearchResultsScreenEntryPoint
    ): Intent = Intent(context, SCJobSearchResultFromAlertActivity::class.java).apply {
        putExtra("entryPoint", entryPoint)
    }

    override fun createMultiplePushNotificationIntent(
        context: Context,
        searchId: String,
        offersCount: Int,
        notificationTransferObject: NotificationTransferObject?,
        activityEntrySource: String
    ): Intent {
        // The entry point is fixed here to the multiple-push-notification case, while
        // createAlertResultsIntent takes it from the caller. A null notificationTransferObject
        // still goes into the bundle, as a null value under its key.
        return createIntent(context, SCSearchResultsScreenEntryPoint.Alerts.MultiplePushNotification).apply {
            putExtras(bundleOf(
                "searchType" to SearchType.ALERT,
                "searchId" to searchId,
                "offersCount" to offersCount,
                "notificationTransferObject" to notificationTransferObject
            ))
            // a unique action keeps separate notifications from sharing one pending intent
            action = "com.stepstone.base.SEARCH_RESULT_${dateProvider.currentTimeMillis()}"
        }
    }

    override fun createAlertResultsIntent(
        context: Context,
        searchId: String,
        activityEntrySource: String,
        entryPoint: SCSearchResultsScreenEntryPoint
    ): Intent {
        // This runs as a side effect before the intent exists, so the search source is recorded
        // even if the caller never starts the returned intent.
        setSearchSourceUseCase(activityEntrySource)

        return createIntent(context, entryPoint).apply {
            putExtras(
                bundleOf(
                    "searchType" to SearchType.ALERT,
                    "searchId" to searchId,
                )
            )
        }
    }
}
