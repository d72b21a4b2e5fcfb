package com.stepstone.base.core.singlelisting.presentation.view.displaystategy

/** Told when a section of a job ad is tapped. */
interface SectionClickListener {
    fun onSectionClick(section: ListingSection)
}
