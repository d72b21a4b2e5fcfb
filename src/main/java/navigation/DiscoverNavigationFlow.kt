package navigation

import android.content.Intent
import com.stepstone.base.common.entrypoint.SCLoginFlowEntryPoint

/** Intents that open the login flow. */
interface DiscoverNavigationFlow {
    fun createIntent(entryPoint: SCLoginFlowEntryPoint): Intent
}
