/*
 * Shows a static login banner row. All its work happens once in the constructor: it sets hint text
 * with the marked phrase highlighted and wires a click that calls the listener's onScrollEnd. The
 * listener is captured at creation. When it is null, clicks do nothing. Because nothing depends on
 * the item, bind is a no-op and a recycled holder keeps its text and click handler.
 */
package com.stepstone.base.core.offerlist.presentation.adapter.viewholder

import android.content.Context
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.R
import app.callbacks.ListUpdateListener
import com.stepstone.base.core.offerlist.presentation.adapter.wrapper.item.ItemViewType
import com.stepstone.base.core.offerlist.presentation.adapter.wrapper.item.ItemWrapper
import com.stepstone.base.core.ui.utils.extensions.onClick as setOnClickAction
import com.stepstone.base.util.text.SpannableUtil
import injection.inject
import styles.HighlightStyle
import toothpick.ktp.delegate.EagerDelegateProvider
import utils.StringUtils

class AttractorLoginBannerViewHolder(itemView: View, listener: ListUpdateListener?) : ListItemViewHolder<ItemViewType.AttractorLoginBanner>(itemView) {
    private val context: Context get() = itemView.context

    private val spannableUtil: SpannableUtil by EagerDelegateProvider(SpannableUtil::class.java)

    /**
     * Created from itemView's context during construction, before init runs; highlightPattern
     * reuses this same array for the hint.
     */
    private val highlightStyles = arrayOf(HighlightStyle.COLOR_HIGHLIGHT.createStyle(context))

    /**
     * Styles pattern.length characters at each start index that StringUtils.indicesOf reports in
     * the input.
     */
    private fun highlightPattern(input: String, pattern: String): Spannable {
        val indices = StringUtils.indicesOf(input, pattern)
        return spannableUtil.applyStyles(input, pattern.length, indices, stylesToApply = *highlightStyles)
    }

    init {
        // Must run before the text below is built, because highlightPattern uses the injected
        // spannableUtil.
        inject()
        itemView.findViewById<AppCompatTextView>(R.id.loginText).text = context.getString(R.string.recommended_login_hint_label).run {
            highlightPattern(this, context.getString(R.string.recommended_login_hint_label_selection))
        }
        itemView.setOnClickAction { listener?.onScrollEnd() }
    }

    /** The banner shows the same text in every row; it was set up when the holder was made. */
    override fun bind(resultListItem: ItemWrapper<out ItemViewType.AttractorLoginBanner>, position: Int) = Unit

    companion object AttractorLoginBannerViewHolderFactory {
        fun create(parent: ViewGroup, listener: ListUpdateListener?): AttractorLoginBannerViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.sc_component_attractor_login_banner, parent, false)
            return AttractorLoginBannerViewHolder(itemView, listener)
        }
    }
}
