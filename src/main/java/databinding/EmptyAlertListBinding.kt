/*
 * Holds fragment_empty_alert_list's empty-state group and its suggestion row, and feeds them from
 * the view model. Assigning viewModel subscribes four LiveData streams to views, but only if
 * lifecycleOwner was set first. Text streams write into the details and suggestion texts, and a
 * visibility stream shows or hides the suggestion row.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.stepstone.feature.alerts.screen.list.fragment.EmptyAlertListViewModel
import resources.R

/**
 * Views of fragment_empty_alert_list. Once [lifecycleOwner] and then [viewModel] are set, the texts
 * and the suggestion's visibility follow the view model's LiveData.
 */
class EmptyAlertListBinding private constructor(private val rootView: View) : ViewBinding {

    /**
     * StateView looks up its image, title and details under this LinearLayout, not under the
     * fragment root.
     */
    val emptyAlertListStateView = StateView(rootView.findViewById(R.id.empty_alert_list_state_view))
    val emptyAlertListSuggestionLayout: LinearLayout = rootView.findViewById(R.id.empty_alert_list_suggestion_layout)
    val emptyAlertListSuggestionWhat: TextView = rootView.findViewById(R.id.empty_alert_list_suggestion_what)
    val emptyAlertListSuggestionWhere: TextView = rootView.findViewById(R.id.empty_alert_list_suggestion_where)

    /**
     * Read only when viewModel is assigned, so setting it afterwards subscribes nothing.
     */
    var lifecycleOwner: LifecycleOwner? = null

    var viewModel: EmptyAlertListViewModel? = null
        set(value) {
            // Stored even when nothing is observed, so the getter always returns the last model
            // assigned.
            field = value
            // Copied to a local because a mutable property cannot be smart-cast to non-null.
            val owner = lifecycleOwner
            // If either is null, no observer is added. Assigning another model adds new observers
            // and leaves the old ones until the owner is destroyed.
            if (value != null && owner != null) {
                // Only the state's details text is driven here; its image and title are left as
                // the layout set them.
                value.detailsText.observe(owner) { emptyAlertListStateView.detailsView.text = it }
                value.allJobsText.observe(owner) { emptyAlertListSuggestionWhat.text = it }
                value.allLocationsText.observe(owner) { emptyAlertListSuggestionWhere.text = it }
                // The value goes straight into visibility, so it must be a View visibility
                // constant such as VISIBLE or GONE.
                value.suggestionsVisibility.observe(owner) { emptyAlertListSuggestionLayout.visibility = it }
            }
        }

    /**
     * The fragment layout's root.
     */
    override fun getRoot(): View = rootView

    /** The empty state: its image, title and details. */
    class StateView(val root: LinearLayout) {
        /**
         * The three views are looked up under the state view's own layout when the holder is
         * built.
         */
        val imageView: ImageView = root.findViewById(R.id.empty_alert_list_state_image)
        val titleView: TextView = root.findViewById(R.id.empty_alert_list_state_title)
        val detailsView: TextView = root.findViewById(R.id.empty_alert_list_state_details)
    }
}
