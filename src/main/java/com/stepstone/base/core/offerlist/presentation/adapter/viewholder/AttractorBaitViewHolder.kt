/*
 * Shows an attractor bait row. The layout comes from the companion create; services and styles are
 * set up at construction, and bind runs each time the row is shown. Each bind draws the offer
 * header with its highlight state, marks the row selected when the adapter says so, and routes
 * clicks to the adapter's listener. It also sets a login hint whose marked phrase is styled, and
 * adds an optional debug label. The adapter is shared with the whole list, so selection and the
 * listener are read at bind or click time rather than stored here.
 */
package com.stepstone.base.core.offerlist.presentation.adapter.viewholder

import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import app.drawable2.DebugFlags
import app.R
import com.stepstone.base.core.offerlist.presentation.adapter.wrapper.item.ItemViewType
import com.stepstone.base.core.offerlist.presentation.adapter.wrapper.item.ItemWrapper
import com.stepstone.base.core.ui.utils.extensions.bindView
import com.stepstone.base.core.ui.utils.extensions.onClick as setOnClickAction
import com.stepstone.base.db.model.OfferEntity
import com.stepstone.base.screen.listing.component.listingheader.OfferHeaderComponentConfiguration
import com.stepstone.base.screen.listing.component.listingheader.SCAttractorBaitHeaderComponent
import com.stepstone.base.util.SCDebugPreferencesUtil
import com.stepstone.base.util.text.SpannableUtil
import headermodel.JobOfferHeaderModel
import injection.inject
import listadapter.OfferListAdapter
import app.models.JobOffer
import textstyle.HighlightStyle
import toothpick.ktp.delegate.EagerDelegateProvider
import utils.ItemIdProvider
import utils.StringUtils

class AttractorBaitViewHolder(itemView: View, private val adapter: OfferListAdapter) :
    ListItemViewHolder<ItemViewType.AttractorBait>(itemView),
    ItemIdProvider<OfferEntity, String> {

    /**
     * Identifies an OfferEntity by its server id.
     */
    override fun idOf(item: OfferEntity): String = item.serverId

    companion object AttractorBaitViewHolderFactory {
        fun create(parent: ViewGroup, adapter: OfferListAdapter): AttractorBaitViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.sc_search_result_list_row_attractor_bait, parent, false)
            return AttractorBaitViewHolder(view, adapter)
        }
    }

    private val containerView by bindView<ConstraintLayout>(R.id.sc_search_result_list_row_container)

    private val recommendedLoginView by bindView<AppCompatTextView>(R.id.sc_search_result_list_row_recommended_login)

    private val headerComponent by bindView<SCAttractorBaitHeaderComponent>(R.id.sc_search_result_list_row_listing_header_component)

    private val context get() = itemView.context

    private val debugPreferencesUtil: SCDebugPreferencesUtil by EagerDelegateProvider(SCDebugPreferencesUtil::class.java)

    private val spannableUtil: SpannableUtil by EagerDelegateProvider(SpannableUtil::class.java)

    private val config: OfferHeaderComponentConfiguration by EagerDelegateProvider(OfferHeaderComponentConfiguration::class.java)

    /**
     * Built from itemView's context while the holder is being constructed, so every hint this
     * holder renders reuses the same style objects.
     */
    private val highlightStyles = arrayOf(HighlightStyle.HIGHLIGHT_WITH_PRIMARY_COLOR.createStyle(context))

    init {
        inject()
    }

    /**
     * StringUtils.indicesOf supplies the start indexes of the pattern in the input. applyStyles
     * then styles pattern.length characters from each index. For a 6-character pattern found at 0
     * and 12, characters 0–5 and 12–17 are styled.
     */
    private fun highlightMatches(input: String, pattern: String): Spannable {
        val indexes = StringUtils.indicesOf(input, pattern)
        return spannableUtil.applyStyles(input, pattern.length, indexes, stylesToApply = *highlightStyles)
    }

    // Shows the offer type in a lazily added label when debug info is enabled
    private fun bindDebugInfo(offer: JobOffer) {
        // Both the build-level flag and the runtime preference must allow debug info. Otherwise
        // the method returns without touching any label added earlier.
        if (DebugFlags.hideDebugInfo) return
        if (debugPreferencesUtil.isDebugInfoEnabled().not()) return

        // Holders are recycled and bind repeats, so the label is looked up by id and created and
        // added only the first time. Later binds just replace its text.
        val debugInfo = containerView.findViewById<View>(R.id.sc_debug_result_list_type_textView) ?: TextView(context).also {
            it.id = R.id.sc_debug_result_list_type_textView
            it.layoutParams = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                g = PARENT_ID
                k = PARENT_ID
            }
            containerView.addView(it)
        }
        (debugInfo as TextView).text = offer.type?.name
    }

    private fun updateSelection(isHighlighted: Boolean, isSelected: Boolean) {
        headerComponent.setHighlighted(isHighlighted)
        containerView.isSelected = isSelected
    }

    override fun bind(resultListItem: ItemWrapper<out ItemViewType.AttractorBait>, position: Int) {
        val offer = resultListItem.content.offer
        // The listener is replaced on every bind, so a click reports the position and item from
        // the latest bind. A null adapter listener makes the click do nothing.
        itemView.setOnClickAction {
            adapter.listener?.onRangeUpdated(position, resultListItem.content.listItem)
        }
        bindDebugInfo(offer)

        val viewModel = JobOfferHeaderModel(offer)
        headerComponent.bind(viewModel, config)

        // Selection comes from the adapter by position, so it is refreshed on every bind rather
        // than kept in the holder.
        updateSelection(viewModel.isHighlighted, adapter.isSelected(position))

        bindRecommendedLoginHint()
    }

    private fun bindRecommendedLoginHint() {
        recommendedLoginView.text = context.getString(R.string.recommended_login_hint_label).run {
            highlightMatches(this, context.getString(R.string.recommended_login_hint_label_selection))
        }
    }
}
