package com.stepstone.base.core.offerlist.presentation.adapter

import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ListUpdateListener
import app.models.JobOffer

/**
 * A list of job offers shown in a RecyclerView: the offers are set at once, read back by position,
 * and taps on them go to the offer adapter delegate.
 */
abstract class ContentItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun setOfferAdapterDelegate(offerAdapterDelegate: ListUpdateListener)

    abstract fun getItemAt(position: Int): JobOffer

    abstract fun setItems(items: List<JobOffer>)
}
