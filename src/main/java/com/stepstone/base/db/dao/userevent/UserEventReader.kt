package com.stepstone.base.db.dao.userevent

import com.stepstone.base.core.common.os.SCDateProvider
import com.stepstone.base.db.dao.userevent.UserEventDao.Companion.CID_VALIDITY_MILLIS
import io.reactivex.Maybe
import io.reactivex.Single
import toothpick.InjectConstructor

/** Reads the stored user events; each query runs on subscribe. */
@InjectConstructor
class UserEventReader(
    private val dao: UserEventDao,
    private val dateProvider: SCDateProvider
) {

    /** The last CID and the time it was recorded; empty when none is stored. */
    fun observeLastCid(): Maybe<Pair<String, Long>> = Maybe.fromCallable {
        dao.findLastCidEvent()?.let { event -> event.value?.let { it to event.timestamp } }
    }

    fun isCidSaved(): Single<Boolean> = Single.fromCallable { dao.findLastCidEvent() != null }

    /** True when the stored CID is older than a week; false when none is stored. */
    fun isCidExpired(): Single<Boolean> = Single.fromCallable {
        dao.findLastCidEvent()?.let { it.timestamp + CID_VALIDITY_MILLIS < dateProvider.currentTimeMillis() } ?: false
    }
}
