package com.stepstone.base.db.dao.userevent

import android.text.format.DateUtils
import app.storage.BaseDao
import com.j256.ormlite.stmt.SelectArg
import com.j256.ormlite.table.TableUtils
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.db.model.UserEvent
import com.stepstone.base.db.model.UserEvent.Companion.TYPE_DEEPLINK_CID_OPENED
import javax.inject.Singleton
import toothpick.InjectConstructor

/** The user events table; the campaign id (CID) of the last opened deep link lives here. Made on first use. */
@Singleton
@InjectConstructor
class UserEventDao(databaseHelper: SCDatabaseHelper) :
    BaseDao<UserEvent, Long>(databaseHelper.connectionSource, UserEvent::class.java) {

    init {
        TableUtils.createTableIfNotExists(connectionSource, UserEvent::class.java)
    }

    fun findLastCidEvent(): UserEvent? =
        queryBuilder().orderBy("timestamp", false)
            .where().eq("type", SelectArg(TYPE_DEEPLINK_CID_OPENED)).queryForFirst()

    /** Deletes the CID events recorded before [timestamp] (all of them when null). */
    fun deleteCidEvents(before: Long? = null): Int = deleteBuilder().run {
        where().eq("type", SelectArg(TYPE_DEEPLINK_CID_OPENED)).apply { if (before != null) and().lt("timestamp", before) }
        delete()
    }

    companion object {
        /** A CID expires one week after it was recorded. */
        const val CID_VALIDITY_MILLIS = DateUtils.DAY_IN_MILLIS * 7
    }
}
