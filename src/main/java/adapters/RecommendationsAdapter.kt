package adapters

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ListUpdateListener
import app.models.JobOffer
import com.stepstone.base.core.offerlist.presentation.adapter.ContentItemAdapter

/**
 * Rows of job offers (title, company, location). The listener hears of a tap on a row as
 * onRangeMoved(position, position), of a long press as onRangeChanged(position, position), and of
 * newly shown offers as onRangeInserted(0, count).
 */
class RecommendationsAdapter(private val activity: Activity) : ContentItemAdapter() {

    var items: List<JobOffer> = emptyList()
        private set

    private var listener: ListUpdateListener? = null

    fun setListener(listener: ListUpdateListener?) {
        this.listener = listener
    }

    /** Shows the offers of all given lists, one after another. */
    fun updateItems(vararg offers: List<JobOffer>) {
        items = offers.toList().flatten()
        notifyDataSetChanged()
        if (items.isNotEmpty()) {
            listener?.onRangeInserted(0, items.size)
        }
    }

    fun clearItems() {
        items = emptyList()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): JobOffer? = items.getOrNull(position)

    /**
     * The job ad's similar jobs read a tap on a row as onRangeChanged(position, 1) (onRangeMoved is their save
     * star, onRangeInserted a swipe, which these rows don't have), so only taps reach them, in that form.
     */
    override fun setOfferAdapterDelegate(offerAdapterDelegate: ListUpdateListener) = setListener(object : ListUpdateListener {
        override fun onRangeChanged(positionStart: Int, itemCount: Int) = Unit

        override fun onRangeMoved(fromPosition: Int, toPosition: Int) = offerAdapterDelegate.onRangeChanged(fromPosition, 1)
    })

    override fun getItemAt(position: Int): JobOffer = items[position]

    override fun setItems(items: List<JobOffer>) = updateItems(items)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OfferViewHolder(LinearLayout(activity), { listener }).apply {
        itemView.setOnLongClickListener {
            listener?.onRangeChanged(bindingAdapterPosition, bindingAdapterPosition)
            true
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = (holder as OfferViewHolder).bind(items[position])

    /** A row of one offer; a tap is onRangeMoved of the offer's position, which [offerPosition] maps from the row's. */
    class OfferViewHolder(row: LinearLayout, listener: () -> ListUpdateListener?, offerPosition: (Int) -> Int = { it }) : RecyclerView.ViewHolder(row) {
        private val titleView = TextView(row.context).apply { textSize = 16f }
        private val companyView = TextView(row.context)
        private val locationView = TextView(row.context)

        init {
            row.orientation = LinearLayout.VERTICAL
            row.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            row.addView(titleView)
            row.addView(companyView)
            row.addView(locationView)
            row.setOnClickListener {
                val position = offerPosition(bindingAdapterPosition)
                listener()?.onRangeMoved(position, position)
            }
        }

        fun bind(offer: JobOffer) {
            titleView.text = offer.title
            companyView.text = offer.companyName
            locationView.text = offer.location
        }
    }
}
