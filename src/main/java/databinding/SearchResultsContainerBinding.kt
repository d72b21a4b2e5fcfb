package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import res.R

/** Views of sc_fragment_search_results_container: the toolbar block and the list's container. */
class SearchResultsContainerBinding private constructor(private val rootView: View) : ViewBinding {

    val searchResultToolbar = SearchResultToolbar(rootView.findViewById(R.id.sc_fragment_search_results_toolbar))

    override fun getRoot(): View = rootView

    /** The included toolbar block; [root] is hidden when the search bar replaces it. */
    class SearchResultToolbar(val root: View) {
        val toolbarBinding = ToolbarBinding(root.findViewById(R.id.sc_fragment_search_results_toolbar_view))
    }

    class ToolbarBinding(val toolbar: Toolbar)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            SearchResultsContainerBinding(inflater.inflate(R.layout.sc_fragment_search_results_container, parent, attachToParent))
    }
}
