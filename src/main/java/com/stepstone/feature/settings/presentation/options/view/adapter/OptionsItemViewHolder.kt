/*
 * A RecyclerView row for one settings option that inflates the row layout, binds the container and
 * title views and sends taps on the container to the shared OptionsItemOnClickListener. The click
 * carries whatever position the adapter last stored with setPosition, so the adapter must call it
 * on every bind; before that the stored value is 0. bind is empty here and is open for subclasses
 * to use the item's payload.
 */
package com.stepstone.feature.settings.presentation.options.view.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import click.ThrottledClickListener
import com.stepstone.base.core.ui.utils.extensions.bindView
import resource.R

open class OptionsItemViewHolder(
        itemView: View,
        private val itemOnClickListener: OptionsItemOnClickListener
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    companion object {
        fun create(parent: ViewGroup, optionsItemOnClickListener: OptionsItemOnClickListener): OptionsItemViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.sc_options_recycler_view_item, parent, false)

            return OptionsItemViewHolder(itemView, optionsItemOnClickListener)
        }
    }

    private val containerLayout: LinearLayout by bindView(R.id.sc_options_item_layout)
    private val titleView: TextView by bindView(R.id.sc_options_item_title)
    private var position: Int = 0

    /**
     * Taps reach onClick only through onThrottledClick of this ThrottledClickListener.
     */
    private val clickHandler = object : ThrottledClickListener() {
        override fun onThrottledClick(v: View) {
            this@OptionsItemViewHolder.onClick(v)
        }
    }

    init {
        ButterKnife.bind(this, itemView)
        containerLayout.setOnClickListener(clickHandler)
    }

    fun setTopMargin(topMargin: Int) {
        // The cast needs the container's layout params to be RecyclerView.LayoutParams, which
        // holds only when the container is the row root; any other params type throws
        // ClassCastException.
        val layoutParams = containerLayout.layoutParams as RecyclerView.LayoutParams
        layoutParams.setMargins(
                layoutParams.leftMargin,
                topMargin,
                layoutParams.rightMargin,
                layoutParams.bottomMargin
        )

        // Assigning the params back makes the view request a new layout, so the changed top margin
        // takes effect.
        containerLayout.layoutParams = layoutParams
    }

    fun setTitleDrawable(drawable: Drawable) {
        // The drawable goes on the left of the title at its intrinsic size.
        titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    fun setLabel(label: String) {
        titleView.text = label
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    override fun onClick(view: View) {
        itemOnClickListener.onItemClick(view, position)
    }

    /**
     * Called by the adapter with the option's payload after every other setter.
     */
    open fun bind(item: Any?) {

    }

}
