package com.stepstone.feature.discover.presentation.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.RecommendationsAdapter
import app.analytics.ScreenCallback
import app.callbacks.ListUpdateListener
import app.models.JobOffer
import app.repository.SavedListingsStore
import app.tracking.ListingSource
import com.stepstone.base.common.component.SCEmptyListViewComponent
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.common.view.recyclerview.SCRecyclerView
import com.stepstone.base.core.offerlist.presentation.adapter.wrapper.item.SpacingItemDecoration
import com.stepstone.base.domain.interactor.SCFetchAndStoreUserRecommendationsUseCase
import com.stepstone.base.domain.model.mapper.SCListingModelMapper
import navigation.DiscoverNavigationHandler
import resources.R
import toothpick.ktp.delegate.inject
import tracking.RecommendationsDataSource
import tracking.RecommendationsRepository

/**
 * The discover tab: the jobs recommended to the user. Each time its view is created the
 * recommendations are fetched anew (the store's old ones dropped first) and listed; a tap opens
 * the job ad. Opening the tab and each showing of it are tracked.
 */
class DiscoverFragment : SCFragment(), ListUpdateListener {

    private val fetchRecommendationsUseCase: SCFetchAndStoreUserRecommendationsUseCase by inject()
    private val recommendationsStore: SavedListingsStore by inject()
    private val pageViewTrackingRepository: RecommendationsDataSource by inject()
    private val eventTrackingRepository: RecommendationsRepository by inject()
    private val listingIntentFactory: DiscoverNavigationHandler by inject()
    private val listingMapper: SCListingModelMapper by inject()

    private val appEntranceSource by lazy { arguments?.getString(APP_ENTRANCE_SOURCE_ARG) }

    private lateinit var adapter: RecommendationsAdapter

    override fun getLayoutResId(): Int = R.layout.sc_fragment_discover

    override fun onFragmentCreated(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            eventTrackingRepository.trackDiscoverEvent()
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        val root = requireView()
        val emptyView = root.findViewById<SCEmptyListViewComponent>(R.id.discover_empty_list_view).apply {
            setImage(R.drawable.ic_no_results_search_48dp)
            setMessage(R.string.discover_no_recommendations_title)
            setDetails(getString(R.string.discover_no_recommendations_description))
            visibility = View.GONE
        }
        adapter = RecommendationsAdapter(requireActivity())
        adapter.setListener(this)
        root.findViewById<SCRecyclerView>(R.id.discover_recycler_view).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
            it.emptyView = emptyView
            it.addItemDecoration(SpacingItemDecoration(it.context))
        }
    }

    override fun loadData() {
        if (recommendationsStore.isDirty()) {
            recommendationsStore.clear()
        }
        fetchRecommendationsUseCase.executeCompletable(
            FULL_LIST,
            { adapter.updateItems(recommendationsStore.getPendingListings()) },
            { adapter.updateItems(emptyList()) }
        )
    }

    override fun trackPageView() {
        pageViewTrackingRepository.trackPageView(appEntranceSource.orEmpty(), true)
    }

    override fun onDestroyView() {
        fetchRecommendationsUseCase.dispose()
        super.onDestroyView()
    }

    override fun onRangeMoved(fromPosition: Int, toPosition: Int) {
        adapter.getItem(fromPosition)?.let(::openListing)
    }

    override fun onRangeChanged(positionStart: Int, itemCount: Int) {
        adapter.getItem(positionStart)?.let(::openListing)
    }

    private fun openListing(offer: JobOffer) {
        startActivity(
            listingIntentFactory.createListingIntent(
                offer.id,
                listingMapper.map(offer),
                ScreenCallback(ListingSource.DISCOVER.trackingValue),
                SCListingScreenEntryPoint.Recommendation
            )
        )
    }

    companion object {
        private const val APP_ENTRANCE_SOURCE_ARG = "appEntranceSource"

        /** Asks the recommendations use case for the whole list rather than the first three. */
        private const val FULL_LIST = 7

        fun newInstance(appEntrySource: String?) = DiscoverFragment().apply {
            arguments = Bundle().apply { putString(APP_ENTRANCE_SOURCE_ARG, appEntrySource) }
        }
    }
}
