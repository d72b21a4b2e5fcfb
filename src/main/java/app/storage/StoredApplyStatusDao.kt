package app.storage

import com.j256.ormlite.stmt.SelectArg
import com.j256.ormlite.table.TableUtils
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.db.model.StoredApplyStatus

/** The user's applications, one row per listing. The table is made on first use. */
internal class StoredApplyStatusDao(databaseHelper: SCDatabaseHelper) :
    BaseDao<StoredApplyStatus, Int>(databaseHelper.connectionSource, StoredApplyStatus::class.java) {

    init {
        TableUtils.createTableIfNotExists(connectionSource, StoredApplyStatus::class.java)
    }

    fun findByListingServerId(listingServerId: String): StoredApplyStatus? =
        queryBuilder().where().eq("listing_server_id", SelectArg(listingServerId)).queryForFirst()
}
