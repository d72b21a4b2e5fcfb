package com.stepstone.base.data.mapper

import app.models.JobOffer
import app.models.SearchMode
import app.repository.PreferencesStore
import com.stepstone.base.api.ApplicationItem
import toothpick.InjectConstructor

@InjectConstructor
class OfferMapper(
   private val salaryDetailsMapper: SalaryDetailsMapper,
   private val preferencesStore: PreferencesStore
) {

  /**
   * Only the exact string "Blad" selects BLAD; null, other casings or unknown values fall back to
   * DEFAULT.
   */
  private fun mapListingType(listingTypeFromApi: String?): SearchMode {
    return when (listingTypeFromApi) {
      "Blad" -> SearchMode.BLAD
      else -> SearchMode.DEFAULT
    }
  }

  /**
   * Fields pass through unchanged apart from the listing type and salary details, so section keeps
   * its raw API value for later grouping. The search API sends no employment type.
   */
  fun mapOffer(dataItem: ApplicationItem): JobOffer {
    return JobOffer(
        dataItem.id,
        dataItem.title,
        jobCountryCode = preferencesStore.getCountry(),
        companyName = dataItem.companyName,
        companyLogoUrl = dataItem.companyLogoUrl,
        datePosted = dataItem.datePosted.toLong(),
        dateExpire = dataItem.dateExpire.toLong(),
        dateOriginal = dataItem.dateOriginal.toLong(),
        location = dataItem.location,
        salary = dataItem.salary,
        section = dataItem.section,
        listingLabels = dataItem.listingLabels,
        type = mapListingType(dataItem.listingType),
        salaryDetailsModel = salaryDetailsMapper.mapSalaryDetails(dataItem.salaryDetails),
        employmentType = null,
        sector = dataItem.sector
    )
  }
}
