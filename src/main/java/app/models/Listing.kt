package app.models

import java.io.Serializable

/**
 * One job ad as the app keeps it (from the API, merged with what the local database knows about
 * it: saved, seen, apply status). [serverId] is the ad's id on the server.
 */
data class Listing(
    val id: String,
    val serverId: String = id,
    var title: String = "",
    var companyName: String = "",
    val companyLogoUrl: String? = null,
    val url: String? = null,
    var location: String? = null,
    val salary: String? = null,
    val sector: String? = null,
    val employmentType: String? = null,
    val section: String? = null,
    val applyType: ApplyType? = null,
    var applyStatus: ApplyStatusModel? = null,
    val isSaved: Boolean = false,
    val isAlreadySeen: Boolean = false,
    val listingLabels: List<String> = listOf(),
    val listingPerformance: Double? = null,
    val utmInfo: String? = null,
    val countryCode: String? = null,
    var favouriteStatus: FavouriteStatus? = null,
    var persisted: Boolean = false,
    /** The ad's full text (HTML), shown below its header. */
    val details: String? = null,
    val companyId: String? = null,
    val minSalary: Double? = null,
    val maxSalary: Double? = null,
    /** Not opened on this device before. */
    val isNew: Boolean = !isAlreadySeen
) : Serializable {

    /** An application was started but is not finished yet. */
    val isApplyPending: Boolean
        get() = applyStatus?.isPending() ?: false

    /** A null applyStatus counts as not applied rather than failing. */
    fun isApplyActive() = applyStatus?.isDateApplied() ?: false
}
