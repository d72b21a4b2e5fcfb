/*
 * Inflates fragment_alert_list, ids from the alerts module's R, and binds a toolbar holder, the
 * alert list, its empty screen and the add button. Assigning alertsAdapter wires the list: it
 * installs a vertical linear layout manager and then the adapter. The owner and view model fields
 * are plain holders with no setter logic.
 */
package databinding

import alerts.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.stepstone.feature.alerts.screen.list.adapter.AlertsAdapter
import com.stepstone.feature.alerts.screen.list.fragment.AlertListViewModel

/** Views of fragment_alert_list; the adapter set on it fills the alert list. */
class FragmentAlertListBinding private constructor(private val rootView: View) : ViewBinding {

    /**
     * The found Toolbar is wrapped in a one-field holder, so callers reach it as toolbar.toolbar.
     */
    val toolbar = IncludedToolbar(rootView.findViewById(R.id.alert_list_toolbar))
    val alertList: RecyclerView = rootView.findViewById(R.id.alert_list)
    /**
     * Shown in place of the list when there are no alerts; the binding itself never toggles it.
     */
    val alertListEmptyScreen: FrameLayout = rootView.findViewById(R.id.alert_list_empty_screen)
    val extendedAddAlertFab: ExtendedFloatingActionButton = rootView.findViewById(R.id.extended_add_alert_fab)

    var lifecycleOwner: LifecycleOwner? = null
    var alertListViewModel: AlertListViewModel? = null
    /**
     * Assign on the main thread: the setter changes the RecyclerView directly.
     */
    var alertsAdapter: AlertsAdapter? = null
        set(value) {
            field = value
            // Every assignment, null included, replaces any layout manager set earlier, along with
            // its scroll position.
            alertList.layoutManager = LinearLayoutManager(rootView.context)
            // Assigning null detaches the current adapter and leaves the list empty.
            alertList.adapter = value
        }

    override fun getRoot(): View = rootView

    /** The toolbar the layout includes. */
    class IncludedToolbar(val toolbar: Toolbar)

    companion object {
        /**
         * Static for Java callers.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentAlertListBinding(inflater.inflate(R.layout.fragment_alert_list, parent, attachToParent))
    }
}
