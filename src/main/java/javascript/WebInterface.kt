package javascript

import android.webkit.JavascriptInterface
import bridge.BaseNativeBridge
import com.stepstone.base.common.activity.SCActivity

/**
 * What the web content of the job ad [listingServerId] calls: each one-way message is handed, on the
 * UI thread, to [onEvent] as its name and optional data.
 */
class WebInterface(
    activity: SCActivity,
    val listingServerId: String,
    private val onEvent: (name: String, data: String?) -> Unit
) : BaseNativeBridge(activity) {

    @JavascriptInterface
    override fun handleOneWayTextMessage(content: String) {
        activity.runOnUiThread { onEvent(content, null) }
    }

    @JavascriptInterface
    override fun handleOneWayTextMessage(content: String, data: String?) {
        activity.runOnUiThread { onEvent(content, data) }
    }
}
