package headermodel

import app.models.ApplyStatusModel
import app.models.JobOffer

/**
 * What a listing header shows of one offer: title, company and its logo, where, the dates, salary,
 * employment type, sector and labels, and whether it is saved or applied to. Offers not seen on this
 * device yet are highlighted.
 */
class JobOfferHeaderModel(offer: JobOffer) {
    val title: String = offer.title
    val companyName: String = offer.companyName
    val companyLogoUrl: String = offer.companyLogoUrl
    val location: String = offer.location
    val salary: String = offer.salary
    val employmentType: String? = offer.employmentType
    val sector: String? = offer.sector
    /** When the offer was first published (epoch millis, 0 when unknown). */
    val publishedDate: Long = offer.dateOriginal
    /** When the offer was last posted again. */
    val updatedDate: Long = offer.datePosted
    val expiresDate: Long = offer.dateExpire
    val tags: List<String> = offer.listingLabels
    val applyStatus: ApplyStatusModel? = offer.applyStatus
    val isSaved: Boolean = offer.isSaved
    val isHighlighted: Boolean = !offer.isAlreadySeen
}
