/*
 * Wraps the inflated my-jobs screen so its views are reached as typed properties, each looked up
 * once when the binding is built. inflate passes its arguments straight to LayoutInflater and
 * gives the result to the private constructor, whose field initializers run in order below
 * rootView. The two include blocks get their own small bindings, which search only below their
 * included root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.stepstone.base.common.component.SCEmptyListViewComponent
import com.stepstone.base.common.component.actionbanner.SCActionBannerLayoutComponent
import com.stepstone.base.common.view.recyclerview.SCRecyclerView
import com.stepstone.feature.myjobs.presentation.view.component.MyJobsTabLayout
import resources.R

/** View binding of fragment_my_jobs: its toolbar with the tabs, its list block and the action banner. */
class FragmentMyJobsBinding private constructor(private val rootView: View) : ViewBinding {

    /**
     * The include's id names the included block's root view, which ToolbarInclude then searches
     * for the tab layout.
     */
    val myJobsToolbarInclude = ToolbarInclude(rootView.findViewById(R.id.my_jobs_toolbar_include))
    val myJobsListInclude = ListInclude(rootView.findViewById(R.id.my_jobs_list_include))
    val myJobsActionBannerLayout: SCActionBannerLayoutComponent = rootView.findViewById(R.id.my_jobs_action_banner_layout)

    override fun getRoot(): View = rootView

    /** The toolbar block: the saved/applied/viewed tabs. */
    class ToolbarInclude(private val root: View) : ViewBinding {
        val myJobsTabLayout: MyJobsTabLayout = root.findViewById(R.id.my_jobs_tab_layout)

        override fun getRoot(): View = root
    }

    /** The list block: the pull-to-refresh list and the view shown while it is empty. */
    class ListInclude(private val root: View) : ViewBinding {
        val myJobsSwipeLayout: SwipeRefreshLayout = root.findViewById(R.id.my_jobs_swipe_layout)
        val myJobsRecyclerView: SCRecyclerView = root.findViewById(R.id.my_jobs_recycler_view)
        val myJobsEmptyListView: SCEmptyListViewComponent = root.findViewById(R.id.my_jobs_empty_list_view)

        override fun getRoot(): View = root
    }

    companion object {
        /**
         * When attachToParent is true, LayoutInflater returns parent rather than the inflated
         * view, so rootView and every lookup then start from parent.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentMyJobsBinding(inflater.inflate(R.layout.fragment_my_jobs, parent, attachToParent))
    }
}
