package listadapter

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import adapters.RecommendationsAdapter.OfferViewHolder
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ListUpdateListener
import app.models.JobOffer
import app.resources.R
import com.stepstone.base.core.offerlist.presentation.adapter.ContentItemAdapter

/**
 * Rows of job offers where the first [newOffersCount] offers are the new ones: a separator row
 * follows them, then the other offers. Positions given to the listener are offer positions (the
 * separator not counted): a tap on a row is onRangeMoved(position, position).
 */
class SplitNewOffersAdapter(private val activity: Activity, private val newOffersCount: Int) : ContentItemAdapter() {

    private var items: List<JobOffer> = emptyList()

    private var listener: ListUpdateListener? = null

    /** The separator shows only where there are both new and other offers. */
    private val hasSeparator: Boolean get() = newOffersCount in 1 until items.size

    override fun setOfferAdapterDelegate(offerAdapterDelegate: ListUpdateListener) {
        listener = offerAdapterDelegate
    }

    override fun getItemAt(position: Int): JobOffer = items[position]

    override fun setItems(items: List<JobOffer>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size + if (hasSeparator) 1 else 0

    override fun getItemViewType(position: Int): Int =
        if (hasSeparator && position == newOffersCount) VIEW_TYPE_SEPARATOR else VIEW_TYPE_OFFER

    private fun offerPosition(adapterPosition: Int): Int =
        if (hasSeparator && adapterPosition > newOffersCount) adapterPosition - 1 else adapterPosition

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == VIEW_TYPE_SEPARATOR) {
            SeparatorViewHolder(TextView(activity).apply { setText(R.string.result_list_new_offers_separator) })
        } else {
            OfferViewHolder(LinearLayout(activity), { listener }, ::offerPosition)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OfferViewHolder) {
            holder.bind(items[offerPosition(position)])
        }
    }

    class SeparatorViewHolder(view: TextView) : RecyclerView.ViewHolder(view)

    private companion object {
        const val VIEW_TYPE_OFFER = 0
        const val VIEW_TYPE_SEPARATOR = 1
    }
}
