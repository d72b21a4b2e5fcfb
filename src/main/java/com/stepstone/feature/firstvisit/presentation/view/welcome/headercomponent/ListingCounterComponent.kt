/*
 * Header section that shows the header text for a position as the title, with a plural subtitle
 * chosen by using the position as the quantity (for example, the "one" form for 1 and the "other"
 * form for 5).
 */
package com.stepstone.feature.firstvisit.presentation.view.welcome.headercomponent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import databinding.ListingCounterBinding
import featureresources.FeaturePlurals

class ListingCounterComponent(
    context: Context,
    attrs: AttributeSet
) : HeaderSectionComponent(context, attrs) {

    private val binding = ListingCounterBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(position: Int) {
        binding.title.text = getHeaderText(position)
        binding.subtitle.text = resources.getQuantityString(FeaturePlurals.onboarding_job_count_subtitle, position)
    }
}
