/*
 * Inflates sc_fragment_auto_complete, whose root must be a LinearLayout, and binds the input card,
 * the auto-complete and current-location components, the popular-cities header and the results
 * list with its layout. Inflation is always detached, and the root is added to parent only when
 * asked.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.stepstone.base.core.autocomplete.presentation.view.input.SCAutoCompleteComponent
import com.stepstone.base.core.autocomplete.presentation.view.input.SCCurrentLocationComponent
import resources.R

/** Views of sc_fragment_auto_complete. */
class FragmentAutoCompleteBinding private constructor(private val rootView: LinearLayout) : ViewBinding {

    /**
     * Every lookup runs in the constructor under the LinearLayout root; a missing id throws there.
     */
    val autoCompleteCardView: CardView = rootView.findViewById(R.id.autoCompleteCardView)
    val autoCompleteComponent: SCAutoCompleteComponent = rootView.findViewById(R.id.autoCompleteComponent)
    val locationComponent: SCCurrentLocationComponent = rootView.findViewById(R.id.locationComponent)
    val popularCitiesHeader: TextView = rootView.findViewById(R.id.popularCitiesHeader)
    /**
     * Holds the results list; changing its visibility also affects recyclerViewResults if the list
     * sits inside it.
     */
    val resultsLayout: LinearLayout = rootView.findViewById(R.id.resultsLayout)
    /**
     * No adapter or layout manager is set here; the caller must supply both before items appear.
     */
    val recyclerViewResults: RecyclerView = rootView.findViewById(R.id.recyclerViewResults)

    /**
     * Returns the LinearLayout, typed as View.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates detached so the cast applies to the layout's own root, never to parent. The
         * root is then added to parent only if attachToParent is true and parent is non-null.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentAutoCompleteBinding(inflater.inflate(R.layout.sc_fragment_auto_complete, parent, false) as LinearLayout)
                .also { if (attachToParent) parent?.addView(it.root) }
    }
}
