package com.stepstone.base.data.repository

import app.repository.TrackingIdRepository
import com.stepstone.base.db.dao.userevent.UserEventReader
import com.stepstone.base.db.dao.userevent.UserEventWriter
import io.reactivex.Maybe
import io.reactivex.Completable
import io.reactivex.Single
import toothpick.InjectConstructor
import javax.inject.Singleton

@InjectConstructor @Singleton
internal class SCUserEventRepositoryImpl(
    private val reader: UserEventReader,
    private val writer: UserEventWriter
) : TrackingIdRepository {

    override fun isCIDExpired(): Single<Boolean> = reader.isCidExpired()

    /**
     * The writer's Single is created when saveCID is called. Its value is dropped, and only
     * success or error reaches the subscriber.
     */
    override fun saveCID(cidValue: String): Completable =
        Completable.fromSingle(writer.putDeeplinkCidOpenedEvent(cidValue))

    override fun getCID(): Maybe<Pair<String, Long>> = reader.observeLastCid()

    /**
     * A campaign visit is satisfied once no CID is pending: none was opened, or a saved listing used
     * it up (resetCID).
     */
    override fun isCIDSatisfied(): Single<Boolean> = reader.isCidSaved().map { saved -> !saved }

    override fun clearCIDIfExpired(): Completable = writer.clearExpiredCid()

    override fun resetCID(): Completable = writer.resetCid()
}
