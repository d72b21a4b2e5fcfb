package com.stepstone.base.db.dao.userevent

import com.stepstone.base.core.common.os.SCDateProvider
import com.stepstone.base.db.dao.userevent.UserEventDao.Companion.CID_VALIDITY_MILLIS
import com.stepstone.base.db.model.UserEvent
import com.stepstone.base.db.model.UserEvent.Companion.TYPE_DEEPLINK_CID_OPENED
import io.reactivex.Completable
import io.reactivex.Single
import toothpick.InjectConstructor

/** Writes user events; each write runs on subscribe. */
@InjectConstructor
class UserEventWriter(
    private val dao: UserEventDao,
    private val dateProvider: SCDateProvider
) {

    /** Records that a deep link with [cid] was opened now; emits the new row's id. */
    fun putDeeplinkCidOpenedEvent(cid: String): Single<Long> = Single.fromCallable {
        UserEvent(type = TYPE_DEEPLINK_CID_OPENED, value = cid, timestamp = dateProvider.currentTimeMillis())
            .also { dao.create(it) }.id
    }

    /** Drops the CIDs recorded more than a week ago. */
    fun clearExpiredCid(): Completable = Completable.fromAction {
        dao.deleteCidEvents(before = dateProvider.currentTimeMillis() - CID_VALIDITY_MILLIS)
    }

    /** Drops every stored CID. */
    fun resetCid(): Completable = Completable.fromAction { dao.deleteCidEvents() }
}
