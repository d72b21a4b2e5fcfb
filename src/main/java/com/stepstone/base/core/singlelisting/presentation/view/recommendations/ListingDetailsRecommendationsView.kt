/*
 * Shows a vertical list of recommended job offers: it inflates its binding into itself, then feeds
 * a RecommendationsAdapter through the bound RecyclerView. setUpAdapter must run before setOffers
 * or getRecommendationAt, because both go through the lateinit adapter.
 */
package com.stepstone.base.core.singlelisting.presentation.view.recommendations

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ListUpdateListener
import app.models.JobOffer
import com.stepstone.base.core.offerlist.presentation.adapter.ContentItemAdapter
import com.stepstone.base.core.offerlist.presentation.adapter.wrapper.item.SpacingItemDecoration
import adapters.RecommendationsAdapter
import databinding.ListingDetailsRecommendationsBinding

class ListingDetailsRecommendationsView : LinearLayout {

    /**
     * Set only by setUpAdapter, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ContentItemAdapter
    private val binding: ListingDetailsRecommendationsBinding

    /**
     * All three constructors set vertical orientation and inflate the binding with this view as
     * parent, so the layout's children become this view's own children.
     */
    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        binding = ListingDetailsRecommendationsBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        binding = ListingDetailsRecommendationsBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        orientation = VERTICAL
        binding = ListingDetailsRecommendationsBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setUpAdapter(offerAdapterDelegate: ListUpdateListener) {
        // The view's context must be an Activity, or this cast throws ClassCastException.
        val activity = context as Activity
        adapter = RecommendationsAdapter(activity).apply {
            setOfferAdapterDelegate(offerAdapterDelegate)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Each call adds one more decoration, so calling setUpAdapter twice stacks the spacing.
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(context))
    }

    /**
     * Reads straight from the adapter, so the position refers to the list last passed to
     * setOffers.
     */
    fun getRecommendationAt(position: Int) = adapter.getItemAt(position)

    fun setOffers(recommendations: List<JobOffer>) {
        adapter.setItems(recommendations)
    }

}
