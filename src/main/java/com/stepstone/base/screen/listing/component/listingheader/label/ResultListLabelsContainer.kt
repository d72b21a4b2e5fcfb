package com.stepstone.base.screen.listing.component.listingheader.label

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The row of labels an offer carries (e.g. "EASY_APPLY"), one text each, shown under the title in
 * the order given. Hidden while there are none.
 */
class ResultListLabelsContainer(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val labelKeys = mutableListOf<String>()

    init {
        orientation = HORIZONTAL
    }

    /** Replaces the shown labels by [labels]; [header] is laid out again, its height may change. */
    fun setupLabels(labels: List<String>, header: View) {
        clearLabels()
        labels.filter { it.isNotBlank() }.forEach { key ->
            labelKeys.add(key)
            addView(TextView(context).apply {
                text = key.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }
                setPadding(0, 0, LABEL_SPACING_PX, 0)
            })
        }
        visibility = if (labelKeys.isEmpty()) View.GONE else View.VISIBLE
        header.requestLayout()
    }

    fun hasLabel(key: String): Boolean = key in labelKeys

    fun clearLabels() {
        labelKeys.clear()
        removeAllViews()
        visibility = View.GONE
    }

    companion object {
        private const val LABEL_SPACING_PX = 16
    }
}
