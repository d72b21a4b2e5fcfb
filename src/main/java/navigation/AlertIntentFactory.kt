/*
 * Builds intents for the alert screens: creating an alert for a search or from a source alone, and
 * editing one by id.
 */
package navigation

import android.content.Intent
import app.analytics.CallToActionSource
import com.stepstone.base.db.SearchType

interface AlertIntentFactory {
    fun createAlertIntent(criteriaType: SearchType?, criteriaId: Any?, jobAgentSource: CallToActionSource): Intent
    fun createEditAlertIntent(alertId: String): Intent
    fun createAlertIntentFromSource(jobAgentSource: CallToActionSource): Intent
}
