package app.events

/** The apply status [applyStatusId] of the listing [listingServerId] was stored or changed. */
class ApplyStatusChangedEvent(
    val listingServerId: String,
    private val applyStatusId: Int
) {

    fun offerId(): String = listingServerId

    fun applyStatusId(): Int = applyStatusId
}
