/*
 * Answers from the app configuration whether the listing header is used. It also decides whether
 * the sector, salary and employment-type lines are shown, returning View visibility constants.
 */
package com.stepstone.base.screen.listing.component.listingheader

import android.view.View

import app.repository.AppConfig

import toothpick.InjectConstructor

@InjectConstructor
class ListingHeaderComponentConfiguration(private val configRepository: AppConfig) : ListingHeaderConfiguration {

    /**
     * The header counts as enabled exactly when the config shows logos in results.
     */
    override fun isEnabled(): Boolean {
        return configRepository.isLogoShownInResults()
    }

    override fun getSectorVisibility(sector: String?): Int {
        // The sector is hidden when it is empty or when config does not show sectors.
        return if (sector.isNullOrEmpty() || !configRepository.isSectorShown()) View.GONE else View.VISIBLE
    }

    override fun getSalaryVisibility(salary: String?): Int {
        return if (salary.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun getEmploymentTypeVisibility(employmentType: String?): Int {
        // Employment type is also hidden on first launch, even when the value is present.
        return if (employmentType.isNullOrEmpty() || configRepository.isFirstLaunch()) View.GONE else View.VISIBLE
    }
}
