package com.stepstone.base.db.model

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * A job alert stored on the device: its search, how often it is sent, and where it stands with the
 * server. [alertId] is the id the server gave it, or a local id until the server has it.
 */
@DatabaseTable(tableName = "alert")
class SCAlert() : SCAbstractSearch() {

    @DatabaseField(id = true, columnName = "alert_id")
    var alertId: String = ""

    @DatabaseField(columnName = "country_code", index = true)
    var countryCode: String = ""

    @DatabaseField(columnName = "language_code")
    var languageCode: String = ""

    @DatabaseField(columnName = "frequency")
    var frequency: AlertFrequency? = null

    @DatabaseField(columnName = "sign_up_to_newsletter")
    var signUpToNewsletter: Boolean = false

    /** Set only for an e-mail alert kept on the device until it can be sent. */
    @DatabaseField(columnName = "email")
    var email: String? = null

    @DatabaseField(columnName = "status")
    var alertStatus: AlertStatus = AlertStatus.ACTIVE

    /** Jobs found for this alert since the user last looked at its results. */
    @DatabaseField(columnName = "new_offers_count")
    var newOffersCount: Int = 0

    constructor(
        what: SearchKeyword,
        where: String,
        radius: Int,
        sinceDate: Long,
        criteria: Collection<SearchCriteriaMapper>,
        frequency: AlertFrequency?,
        signUpToNewsletter: Boolean
    ) : this() {
        this.what = what
        this.where = where
        this.radius = radius
        this.sinceDate = sinceDate
        this.criteria = ArrayList(criteria)
        this.frequency = frequency
        this.signUpToNewsletter = signUpToNewsletter
    }

    /** True while the server does not hold this alert yet (it was made without a connection). */
    val isLocal: Boolean
        get() = alertId.startsWith(LOCAL_ID_PREFIX)

    companion object {
        const val LOCAL_ID_PREFIX = "local-"
    }
}
