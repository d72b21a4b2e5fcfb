/*
 * Shows the discover tab's recommendations and hands every user action to the view model, which
 * owns paging and state. The fragment observes viewState and replaces the adapter's items on each
 * change. It also serves as the adapter's ListUpdateListener: onRangeMoved is taken as opening a
 * row and onRangeChanged as toggling its saved state. Tab opening is tracked only on a fresh
 * creation, not after a state restore.
 */
package com.stepstone.feature.discover.presentation.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.RecommendationsAdapter
import app.callbacks.ListUpdateListener
import com.stepstone.base.common.component.SCEmptyListViewComponent
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.common.view.recyclerview.SCRecyclerView
import com.stepstone.base.core.offerlist.presentation.adapter.wrapper.item.SpacingItemDecoration
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.feature.discover.presentation.navigation.SCDiscoverNavigator
import com.stepstone.feature.discover.presentation.view.adapter.factory.SCUserRecommendationsAdapterFactory
import com.stepstone.feature.discover.presentation.viewmodel.SCAbstractDiscoverViewModel
import com.stepstone.feature.discover.presentation.viewmodel.SCAbstractDiscoverViewModel.ViewState
import com.stepstone.feature.discover.presentation.viewmodel.SCDiscoverViewModel
import injection.ScopedInjector
import resources.R
import toothpick.ktp.delegate.inject

/**
 * The discover tab: the jobs recommended to the user, a page at a time (the next page is fetched
 * when the list is scrolled to its end). Each time its view is created the first page is fetched
 * anew; a tap opens the job ad, a long press saves or unsaves it. Opening the tab and each showing
 * of it are tracked.
 */
class DiscoverFragment : SCFragment(), ListUpdateListener {

    private val navigator: SCDiscoverNavigator by inject()
    private val adapterFactory: SCUserRecommendationsAdapterFactory by inject()

    /**
     * Built by the activity-scoped factory but stored against this fragment. It is held as the
     * abstract type, so only that contract is used here.
     */
    private val viewModel: SCAbstractDiscoverViewModel by lazy {
        ViewModelProvider(this, ScopedInjector.get(ViewModelFactory::class.java, requireActivity())).get(SCDiscoverViewModel::class.java)
    }

    /**
     * Null when the fragment was built with a null source or without newInstance. trackPageView
     * passes it on as it is.
     */
    private val appEntranceSource by lazy { arguments?.getString(APP_ENTRANCE_SOURCE_ARG) }

    /**
     * Set in onViewReady. The range callbacks read it, so they must not fire before the view
     * exists.
     */
    private lateinit var adapter: RecommendationsAdapter

    override fun getLayoutResId(): Int = R.layout.sc_fragment_discover

    override fun onFragmentCreated(savedInstanceState: Bundle?) {
        // savedInstanceState is null only on a first creation, so a rotation or restore does not
        // count the tab as opened again.
        if (savedInstanceState == null) {
            viewModel.trackTabOpened()
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        val root = requireView()
        val emptyView = root.findViewById<SCEmptyListViewComponent>(R.id.discover_empty_list_view).apply {
            setImage(R.drawable.ic_no_results_search_48dp)
            setMessage(R.string.discover_no_recommendations_title)
            setDetails(getString(R.string.discover_no_recommendations_description))
            // Hidden at first. The recycler view is given it as its emptyView and decides when to
            // show it.
            visibility = View.GONE
        }
        adapter = adapterFactory.create(this)
        root.findViewById<SCRecyclerView>(R.id.discover_recycler_view).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
            it.emptyView = emptyView
            it.addItemDecoration(SpacingItemDecoration(it.context))
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only a downward scroll that can go no further asks for the next page. The
                    // view model ignores the call while a load runs, after the last page, or
                    // before a first load, so repeated bottom events fetch at most once.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) viewModel.loadNextPage()
                }
            })
        }
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Recommendations -> adapter.updateItems(state.offers)
                // Empty clears the adapter so the empty view can appear. Loading leaves whatever
                // is already shown.
                ViewState.Empty -> adapter.updateItems(emptyList())
                ViewState.Loading -> Unit
            }
        }
    }

    override fun loadData() {
        // Restarts paging from page 0 after the excluded jobs are reloaded.
        viewModel.loadFirstPage()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes pending applications and republishes the stored list, so changes made on other
        // screens show up on return.
        viewModel.onScreenResumed()
    }

    override fun trackPageView() {
        viewModel.trackPageView(appEntranceSource)
    }

    override fun onRangeMoved(fromPosition: Int, toPosition: Int) {
        // Uses the adapter position. The view model reports it one-based and returns the
        // ScreenCallback the ad is opened with. A position without an item does nothing.
        adapter.getItem(fromPosition)?.let { navigator.openListing(it, viewModel.onRecommendationClicked(it, fromPosition)) }
    }

    override fun onRangeChanged(positionStart: Int, itemCount: Int) {
        // positionStart is taken as the tapped row, and itemCount is not read.
        adapter.getItem(positionStart)?.let { viewModel.onSaveClicked(it, positionStart) }
    }

    companion object {
        private const val APP_ENTRANCE_SOURCE_ARG = "appEntranceSource"

        /**
         * The argument key is always stored, even when the source is null.
         */
        fun newInstance(appEntrySource: String?) = DiscoverFragment().apply {
            arguments = Bundle().apply { putString(APP_ENTRANCE_SOURCE_ARG, appEntrySource) }
        }
    }
}
