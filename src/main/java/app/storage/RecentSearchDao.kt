package app.storage

import com.j256.ormlite.stmt.SelectArg
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.db.executeInTransaction
import com.stepstone.base.db.model.RecentSearch
import java.sql.SQLException

/** The user's recent searches, per country code, newest first. */
class RecentSearchDao(databaseHelper: SCDatabaseHelper) :
    BaseDao<RecentSearch, Int>(databaseHelper.connectionSource, RecentSearch::class.java) {

    /** All searches of this country code, the most recently run first. */
    @Throws(SQLException::class)
    fun findRecent(countryCode: String): List<RecentSearch> =
        queryBuilder()
            .orderBy("timestamp", false)
            .orderBy("id", false)
            .where().eq("country_code", SelectArg(countryCode))
            .query()

    /** The most recently run search of this country code, or null when there is none. */
    @Throws(SQLException::class)
    fun findTop(countryCode: String): RecentSearch? =
        queryBuilder()
            .orderBy("timestamp", false)
            .orderBy("id", false)
            .where().eq("country_code", SelectArg(countryCode))
            .queryForFirst()

    /** The search of this country code stored last (the newest row), or null when there is none. */
    @Throws(SQLException::class)
    fun findLatest(countryCode: String): RecentSearch? =
        queryBuilder()
            .orderBy("id", false)
            .where().eq("country_code", SelectArg(countryCode))
            .queryForFirst()

    /** Stored searches of the same country that search for the same thing as [search]. */
    @Throws(SQLException::class)
    fun findMatching(search: RecentSearch): List<RecentSearch> =
        queryBuilder()
            .orderBy("id", true)
            .where().eq("country_code", SelectArg(search.countryCode))
            .and().eq("where_text", SelectArg(search.where))
            .and().eq("radius", search.radius)
            .query()
            .filter { it.id != search.id && it.isSameSearch(search) }

    /**
     * Stores [search]: a search already stored for the same query is run once more (its count
     * grows and it takes the new timestamp), any other is added.
     */
    @Throws(SQLException::class)
    fun persist(search: RecentSearch) {
        executeInTransaction(this) {
            val existing = findMatching(search).firstOrNull()
            if (existing == null) {
                create(search)
            } else {
                existing.count++
                existing.timestamp = search.timestamp
                update(existing)
                search.id = existing.id
                search.count = existing.count
            }
        }
    }

    /** Marks the search as run at [timestamp], which moves it to the top of the list. */
    @Throws(SQLException::class)
    fun touch(searchId: Int, timestamp: Long): Int =
        updateBuilder().apply {
            updateColumnValue("timestamp", timestamp)
            where().idEq(searchId)
        }.update()

    /** Deletes [search] and returns the searches left for its country, newest first. */
    @Throws(SQLException::class)
    fun removeRecentSearch(search: RecentSearch): List<RecentSearch> {
        delete(search)
        return findRecent(search.countryCode)
    }
}
