package com.stepstone.base.core.singlelisting.presentation.view.displaystategy

/** A tappable section of a job ad with the value it shows: the recruiter's e-mail address or phone number. */
sealed class ListingSection(val value: String) {
    class RecruiterEmail(value: String) : ListingSection(value)
    class RecruiterPhone(value: String) : ListingSection(value)
}
