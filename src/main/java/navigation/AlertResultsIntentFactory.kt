/*
 * Builds intents that open a saved search's results, either from a push notification with several
 * offers or directly with an entry point. Each is tagged with its entry source.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.stepstone.base.common.entrypoint.SCSearchResultsScreenEntryPoint
import notification.NotificationTransferObject

interface AlertResultsIntentFactory {
    fun createMultiplePushNotificationIntent(context: Context, searchId: String, offersCount: Int, notificationTransferObject: NotificationTransferObject?, activityEntrySource: String): Intent
    fun createAlertResultsIntent(context: Context, searchId: String, activityEntrySource: String, entryPoint: SCSearchResultsScreenEntryPoint): Intent
}
