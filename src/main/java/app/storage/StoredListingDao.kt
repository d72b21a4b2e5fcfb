package app.storage

import com.j256.ormlite.stmt.SelectArg
import com.j256.ormlite.table.TableUtils
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.db.model.StoredListing

/** The job ads kept on the device. The table is made on first use. */
internal class StoredListingDao(databaseHelper: SCDatabaseHelper) :
    BaseDao<StoredListing, String>(databaseHelper.connectionSource, StoredListing::class.java) {

    init {
        TableUtils.createTableIfNotExists(connectionSource, StoredListing::class.java)
    }

    fun findAllByServerId(serverId: String): List<StoredListing> =
        queryBuilder().where().eq("server_id", SelectArg(serverId)).query()

    fun findByServerId(serverId: String, countryCode: String? = null): StoredListing? =
        findAllByServerId(serverId)
            .firstOrNull { countryCode == null || it.countryCode == null || it.countryCode == countryCode }

    /** The saved ads of [countryCode] (rows without a country count for every country). */
    fun getListingsForCountry(countryCode: String): List<StoredListing> =
        findAllForCountry(countryCode).filter { it.listing?.isSaved == true }

    fun countForCountry(countryCode: String): Long = getListingsForCountry(countryCode).size.toLong()

    /** The ads of [countryCode] the user has already opened. */
    fun getViewedListings(countryCode: String): List<StoredListing> =
        findAllForCountry(countryCode).filter { it.listing?.isAlreadySeen == true }

    fun countViewedListings(countryCode: String): Long = getViewedListings(countryCode).size.toLong()

    private fun findAllForCountry(countryCode: String): List<StoredListing> =
        queryBuilder().where().eq("country_code", SelectArg(countryCode)).or().isNull("country_code").query()
}
