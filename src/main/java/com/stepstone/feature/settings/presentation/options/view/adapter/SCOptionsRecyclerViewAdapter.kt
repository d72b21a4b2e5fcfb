/*
 * Fills a RecyclerView with settings options. Each row gets the option's string label, with the
 * signed-in user's email in parentheses when the option asks for it, plus a tinted icon and a top
 * margin. Dependencies are injected when the adapter is constructed, so userProvider is set before
 * any bind runs. Every view type produces the same holder. Clicks go to the listener passed in,
 * using the position stored on each bind.
 */
package com.stepstone.feature.settings.presentation.options.view.adapter

import android.app.Activity
import android.view.ViewGroup
import com.stepstone.base.common.adapter.SCBaseRecyclerViewAdapter as ApplyScreenType
import com.stepstone.base.util.SCUserProvider
import icons.IconLoader
import injection.ScopedInjector
import option.SettingsOption as OptionsItem
import javax.inject.Inject
import resource.R

class SCOptionsRecyclerViewAdapter(
        private val activity: Activity,
        private val optionsItemOnClickListener: OptionsItemOnClickListener
) : ApplyScreenType<OptionsItem, OptionsItemViewHolder>(ArrayList()) {

    @Inject
    protected lateinit var userProvider: SCUserProvider

    init {
        ScopedInjector.inject(this, activity)
    }

    override fun onBindViewHolder(holder: OptionsItemViewHolder, position: Int) {
        with(getItem(position)) {
            if (showsUserEmail) {
                // With no user model, the string template renders "null" inside the parentheses.
                holder.setLabel("${activity.getString(label)} (${userProvider.userModel?.email})")
            } else {
                holder.setLabel(activity.getString(label))
            }

            val drawable = IconLoader.getTintedDrawable(activity, icon, R.attr.brandDefaultIconColor, true)
            // If no drawable loads, the holder keeps its earlier compound drawable.
            drawable?.let {
                holder.setTitleDrawable(it)
            }

            // Holders are recycled, so the margin is recomputed on every bind rather than once per
            // holder.
            holder.setTopMargin(calculateSpacing(getData(), position))
            // Must run on each bind so a recycled holder reports its current index when clicked.
            holder.setPosition(position)
            holder.bind(payload)
        }
    }

    // Extra top spacing where an item starts a higher category than the one before it.
    private fun calculateSpacing(optionsTypes: List<OptionsItem>, position: Int): Int {
        val currentPositionCategory = optionsTypes[position]
        // The first row always gets no spacing. For example, categories 1 then 2 give the outer
        // segment spacing to the second row, while 2 then 2, or 2 then 1, give none.
        var spacing = R.dimen.sc_space_none
        if (position != 0) {
            val previousPositionCategory = optionsTypes[position - 1]

            if (currentPositionCategory.category > previousPositionCategory.category) {
                spacing = R.dimen.sc_space_outer_segment_vertical
            }
        }

        // The dimension resource is resolved to whole pixels here.
        return activity.resources.getDimensionPixelOffset(spacing)
    }
    /**
     * The enum ordinal serves as the view type.
     */
    override fun getItemViewType(position: Int): Int =
            getItem(position).ordinal

    /**
     * Every view type yields the same holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionsItemViewHolder {
        val optionsType = OptionsItem.values()[viewType]
        return OptionsItemViewHolder.create(parent, optionsItemOnClickListener)
    }
}
