package navigation

import android.content.Context
import android.content.Intent

/** Intent that opens the salary planner. */
interface SalaryPlannerIntentFactory {
    fun create(context: Context): Intent
}
