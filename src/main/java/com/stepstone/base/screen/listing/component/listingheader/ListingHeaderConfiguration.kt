package com.stepstone.base.screen.listing.component.listingheader

/** What a listing header shows: each part's visibility (View.VISIBLE or View.GONE) for its value. */
interface ListingHeaderConfiguration {

    fun isEnabled(): Boolean

    fun getSectorVisibility(sector: String?): Int

    fun getSalaryVisibility(salary: String?): Int

    fun getEmploymentTypeVisibility(employmentType: String?): Int
}
