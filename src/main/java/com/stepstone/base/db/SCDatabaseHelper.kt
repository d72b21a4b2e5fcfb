package com.stepstone.base.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import app.storage.AlertDao
import app.storage.CriterionDao
import app.storage.RecentSearchDao
import app.storage.StoredListingDao
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils
import com.stepstone.base.db.model.SCAlert
import com.stepstone.base.db.model.AlertSearchParams
import com.stepstone.base.db.model.RecentSearch
import com.stepstone.base.db.model.StoredSkill
import javax.inject.Singleton
import toothpick.InjectConstructor

/**
 * The app's local SQLite database (ORMLite): creates its tables and hands out one DAO per table.
 */
@Singleton
@InjectConstructor
class SCDatabaseHelper(
    application: Application,
    locationProvider: DatabaseLocationProvider
) : OrmLiteSqliteOpenHelper(application, locationProvider.databaseName, null, DATABASE_VERSION) {

    val recentSearchDao: RecentSearchDao by lazy { RecentSearchDao(this) }

    /** The criteria (locations, sectors) kept per country and language. */
    val criteriaDao: CriterionDao by lazy { CriterionDao(this) }

    internal val alertDao: AlertDao by lazy { AlertDao(this) }

    private val storedListingDao: StoredListingDao by lazy { StoredListingDao(this) }

    /** The job ads kept on the device (saved and viewed ones). */
    internal fun listingDao(): StoredListingDao = storedListingDao

    override fun onCreate(database: SQLiteDatabase, connectionSource: ConnectionSource) {
        TABLES.forEach { TableUtils.createTableIfNotExists(connectionSource, it) }
    }

    /** Older versions are not migrated: their tables are dropped and made again. */
    override fun onUpgrade(database: SQLiteDatabase, connectionSource: ConnectionSource, oldVersion: Int, newVersion: Int) {
        TABLES.forEach { TableUtils.dropTable<Any, Any>(connectionSource, it as Class<Any>, true) }
        onCreate(database, connectionSource)
    }

    companion object {
        private const val DATABASE_VERSION = 3
        private val TABLES: List<Class<*>> = listOf(RecentSearch::class.java, SCAlert::class.java, AlertSearchParams::class.java, StoredSkill::class.java)
    }
}
