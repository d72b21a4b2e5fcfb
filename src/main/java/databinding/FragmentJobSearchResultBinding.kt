package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.stepstone.base.core.offerlist.presentation.adapter.ListItemAdapter
import com.stepstone.base.screen.searchresult.fragment.list.widget.SCResultListFloatingActionButton
import com.stepstone.feature.resultlist.presentation.JobSearchResultViewModel
import com.stepstone.feature.resultlist.view.SearchToolbarComponent
import resources.R

/**
 * Binding of fragment_job_search_result: its views, and the variables the layout binds. Once
 * [viewModel] and [lifecycleOwner] are both set, the search bar shows the current criteria, the
 * empty view shows zero results or an error, and the list's footer loads the next page.
 */
class FragmentJobSearchResultBinding private constructor(private val rootView: View) : ViewBinding {

    val searchToolbar: SearchToolbarComponent = rootView.findViewById(R.id.search_toolbar)
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recycler_view)
    val filtersButton: SCResultListFloatingActionButton = rootView.findViewById(R.id.filters_button)
    val shimmerInclude = ShimmerInclude(rootView.findViewById(R.id.shimmer_include))
    val linkView: TextView = rootView.findViewById(R.id.link_view)
    private val emptyView: View = rootView.findViewById(R.id.empty_view)
    private val emptyIcon: ImageView = rootView.findViewById(R.id.empty_icon)
    private val emptyMessage: TextView = rootView.findViewById(R.id.empty_message)

    var listAdapter: ListItemAdapter? = null
        set(value) {
            field = value
            recyclerView.adapter = value
            bindViewModel()
        }

    var itemDecoration: RecyclerView.ItemDecoration? = null
        set(value) {
            field?.let { recyclerView.removeItemDecoration(it) }
            field = value
            value?.let { recyclerView.addItemDecoration(it) }
        }

    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field = value
            bindViewModel()
        }

    var viewModel: JobSearchResultViewModel? = null
        set(value) {
            field = value
            bindViewModel()
        }

    override fun getRoot(): View = rootView

    private fun bindViewModel() {
        val viewModel = viewModel ?: return
        val owner = lifecycleOwner ?: return
        listAdapter?.resultsCallback = { viewModel.refreshIfNeeded() }
        listAdapter?.alertBannerCallback = { viewModel.checkAlertLimit() }
        searchToolbar.visibility = viewModel.searchBarVisibilityFlag
        viewModel.criteriaSummary.observe(owner) { searchToolbar.setCriteria(it.what, it.where) }
        // Mapped LiveData only hold values while observed, so each one the empty state reads is.
        listOf(viewModel.zeroResults, viewModel.generalError, viewModel.errorIconRes, viewModel.errorMessageRes, viewModel.searchBarText)
            .forEach { liveData -> liveData.observe(owner) { showEmptyState(viewModel) } }
    }

    /** Zero results show what was searched for; an error shows its icon and message. */
    private fun showEmptyState(viewModel: JobSearchResultViewModel) {
        val zeroResults = viewModel.zeroResults.value == true
        val error = viewModel.generalError.value == true
        emptyView.visibility = if (zeroResults || error) View.VISIBLE else View.GONE
        if (error) {
            viewModel.errorIconRes.value?.let { emptyIcon.setImageResource(it) }
            viewModel.errorMessageRes.value?.let { emptyMessage.setText(it) }
            emptyIcon.visibility = View.VISIBLE
            linkView.visibility = View.GONE
        } else if (zeroResults) {
            emptyMessage.text = viewModel.searchBarText.value
            emptyIcon.visibility = View.GONE
            linkView.visibility = View.VISIBLE
        }
    }

    /** The loading rows shown in place of the list. */
    class ShimmerInclude(val shimmerLoaderLayout: View)
}
