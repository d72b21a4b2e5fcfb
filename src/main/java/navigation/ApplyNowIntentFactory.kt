/*
 * Builds intents for applying to a job ad, and for confirming a one-click application by tracking
 * code, listing id and user id.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.stepstone.base.common.entrypoint.SCApplyTypeDetails

interface ApplyNowIntentFactory {
    fun createApplyIntent(context: Context, applyTypeDetails: SCApplyTypeDetails, screeningQuestionsAvailable: Boolean): Intent
    fun createOneClickApplyConfirmationIntent(context: Context, trackingCode: String, listingId: String, userId: String): Intent
}
