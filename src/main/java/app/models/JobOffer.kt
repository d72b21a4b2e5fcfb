/*
 * Holds one job listing as a serializable data class, with required posting fields, nullable
 * extras and defaults for saved, seen, apply and label state. Equality, hashing and toString are
 * written out by hand over all twenty-two constructor properties in one order. Any property added
 * to the constructor must be added to all three, or offers that differ only in that property will
 * still compare equal.
 */
package app.models

import java.io.Serializable

data class JobOffer(
	val id: String,
	val title: String,
	val jobCountryCode: String? = null,
	val jobCompanyId: Long? = null,
	val companyName: String,
	val companyLogoUrl: String,
	val datePosted: Long,
	val dateExpire: Long,
	val dateOriginal: Long,
	val location: String,
	val salary: String,
	val salaryDetailsModel: SalaryDetails?,
	val employmentType: String?,
	val sector: String?,
	val type: SearchMode?,
	val applyType: ApplyType? = null,
	val section: String,
	val isSaved: Boolean = false,
	val isAlreadySeen: Boolean = false,
	val applyStatus: ApplyStatusModel? = null,
	val listingPerformance: Double? = null,
	val listingLabels: List<String> = listOf()
) : Serializable {

	/**
	 * Two offers with the same id still differ if any other field differs; e.g. the same listing
	 * with isSaved true and with isSaved false compares unequal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is JobOffer) return false
		if (id != other.id) return false
		if (title != other.title) return false
		if (jobCountryCode != other.jobCountryCode) return false
		if (jobCompanyId != other.jobCompanyId) return false
		if (companyName != other.companyName) return false
		if (companyLogoUrl != other.companyLogoUrl) return false
		if (datePosted != other.datePosted) return false
		if (dateExpire != other.dateExpire) return false
		if (dateOriginal != other.dateOriginal) return false
		if (location != other.location) return false
		if (salary != other.salary) return false
		if (salaryDetailsModel != other.salaryDetailsModel) return false
		if (employmentType != other.employmentType) return false
		if (sector != other.sector) return false
		if (type != other.type) return false
		if (applyType != other.applyType) return false
		if (section != other.section) return false
		if (isSaved != other.isSaved) return false
		if (isAlreadySeen != other.isAlreadySeen) return false
		if (applyStatus != other.applyStatus) return false
		if (listingPerformance != other.listingPerformance) return false
		// listingLabels defaults to an empty list, so an offer built without labels equals one
		// given listOf() with otherwise equal fields.
		if (listingLabels != other.listingLabels) return false

		return true
	}

	/**
	 * False when applyStatus is null; otherwise it is whatever applyStatus.isDateApplied()
	 * returns.
	 */
	fun isApplyStatusActive() = applyStatus?.isDateApplied() ?: false

	/**
	 * Folds each field as result = 31 * result + h, in the order equals checks them, using 0 for a
	 * null field and 1 or 0 for a Boolean, so equal offers get equal hashes.
	 */
	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + title.hashCode()
		result = 31 * result + (jobCountryCode?.hashCode() ?: 0)
		result = 31 * result + (jobCompanyId?.hashCode() ?: 0)
		result = 31 * result + companyName.hashCode()
		result = 31 * result + companyLogoUrl.hashCode()
		result = 31 * result + datePosted.hashCode()
		result = 31 * result + dateExpire.hashCode()
		result = 31 * result + dateOriginal.hashCode()
		result = 31 * result + location.hashCode()
		result = 31 * result + salary.hashCode()
		result = 31 * result + (salaryDetailsModel?.hashCode() ?: 0)
		result = 31 * result + (employmentType?.hashCode() ?: 0)
		result = 31 * result + (sector?.hashCode() ?: 0)
		result = 31 * result + (type?.hashCode() ?: 0)
		result = 31 * result + (applyType?.hashCode() ?: 0)
		result = 31 * result + section.hashCode()
		result = 31 * result + (if (isSaved) 1 else 0)
		result = 31 * result + (if (isAlreadySeen) 1 else 0)
		result = 31 * result + (applyStatus?.hashCode() ?: 0)
		result = 31 * result + (listingPerformance?.hashCode() ?: 0)
		// A list's hash depends on both its labels and their order, just as list equality does.
		result = 31 * result + listingLabels.hashCode()
		return result
	}

	override fun toString(): String {
		return "OfferModel(id=$id, title=$title, jobCountryCode=$jobCountryCode, jobCompanyId=$jobCompanyId, companyName=$companyName, companyLogoUrl=$companyLogoUrl, datePosted=$datePosted, dateExpire=$dateExpire, dateOriginal=$dateOriginal, location=$location, salary=$salary, salaryDetailsModel=$salaryDetailsModel, employmentType=$employmentType, sector=$sector, type=$type, applyType=$applyType, section=$section, isSaved=$isSaved, isAlreadySeen=$isAlreadySeen, applyStatus=$applyStatus, listingPerformance=$listingPerformance, listingLabels=$listingLabels)"
	}

}
