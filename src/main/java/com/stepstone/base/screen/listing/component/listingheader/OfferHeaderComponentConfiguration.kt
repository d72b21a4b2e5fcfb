/*
 * Supplies the header's display rules from the app config. The logo follows a config flag, a
 * salary shows only when it is non-empty, the sector is always hidden, and the employment type is
 * hidden when empty or on first launch.
 */
package com.stepstone.base.screen.listing.component.listingheader

import android.view.View

import app.repository.AppConfig

import toothpick.InjectConstructor

@InjectConstructor
class OfferHeaderComponentConfiguration(
    private val configRepository: AppConfig
) : ListingHeaderConfiguration {

    override fun isEnabled() = configRepository.isLogoShownInResults()

    override fun getSalaryVisibility(salary: String?): Int =
        if (salary.isNullOrEmpty()) View.GONE else View.VISIBLE

    override fun getSectorVisibility(sector: String?): Int = View.GONE

    /**
     * For example, "Full-time" still gives GONE on first launch.
     */
    override fun getEmploymentTypeVisibility(employmentType: String?): Int {
        return if (employmentType.isNullOrEmpty()
            || configRepository.isFirstLaunch()
        ) View.GONE else View.VISIBLE
    }
}
