package com.stepstone.feature.filters.data.db.factory

import com.j256.ormlite.dao.Dao
import com.j256.ormlite.misc.TransactionManager
import com.j256.ormlite.table.TableUtils
import com.stepstone.base.db.model.AlertSearchParams
import com.stepstone.base.util.task.background.SCDatabaseTask
import com.stepstone.base.util.task.background.TaskCallback
import toothpick.InjectConstructor

/** Makes the database tasks that read and replace the search filters stored on the device. */
@InjectConstructor
class SCFilterDatabaseTaskFactory {

    /** Reads the stored filter sections in the server's order. */
    fun createLoadTask(callback: TaskCallback<List<AlertSearchParams>>): SCDatabaseTask<List<AlertSearchParams>> =
        object : SCDatabaseTask<List<AlertSearchParams>>(callback) {
            override fun loadFromDatabase(): List<AlertSearchParams> =
                databaseHelper.getDao<Dao<AlertSearchParams, Int>, AlertSearchParams>(AlertSearchParams::class.java).queryBuilder().orderBy("position", true).query()
        }

    /** Replaces the stored filter sections with [filters], in one transaction. */
    fun createSaveTask(callback: TaskCallback<Void?>, filters: List<AlertSearchParams>): SCDatabaseTask<Void?> =
        object : SCDatabaseTask<Void?>(callback) {
            override fun loadFromDatabase(): Void? {
                TransactionManager.callInTransaction(databaseHelper.connectionSource) {
                    TableUtils.clearTable(databaseHelper.connectionSource, AlertSearchParams::class.java)
                    filters.forEach { databaseHelper.getDao<Dao<AlertSearchParams, Int>, AlertSearchParams>(AlertSearchParams::class.java).create(it) }
                }
                return null
            }
        }
}
