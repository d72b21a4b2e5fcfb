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
}
