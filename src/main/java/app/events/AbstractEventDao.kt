/*
 * Writes batches of user events through Room and reads them back by event name. insertEventsAsync
 * wraps insertTransaction, which resolves each batch's event name to an id through the event-id
 * DAO, stamps that id on every event in the batch and writes them through the event recorder. Both
 * queries join events with their event names and user cids and sort by ascending timestamp.
 */
package app.events

import androidx.room.Query
import androidx.room.Transaction
import com.stepstone.base.db.SCRoomDatabase
import entities.EventBatch
import io.reactivex.Maybe
import io.reactivex.Single

internal abstract class AbstractEventDao(private val database: SCRoomDatabase) {

    /**
     * Single.fromCallable defers the insert until subscription, so nothing is written if the
     * Single is never subscribed.
     */
    fun insertEventsAsync(vararg events: EventBatch): Single<List<Long>> {
        // The whole batch insert runs as one transaction inside Single.fromCallable.
        return Single.fromCallable { insertTransaction(*events) }
    }

    /**
     * Room runs the whole method in one transaction, so either the events of every batch are
     * written or none are.
     */
    @Transaction
    protected open fun insertTransaction(vararg events: EventBatch): List<Long> {
        val result = mutableListOf<Long>()
        events.forEach {
            val eventId = database.eventIdDao().findIdByName(it.eventName).c()
            val eventsWithId = it.events.map { userEvent ->
                userEvent.copy(eventId = eventId)
            }
            database.eventRecorder().insertEvents(*eventsWithId.toTypedArray())

            // One id is added per batch, in input order, so two batches with the same name yield
            // the same id twice.
            result.add(eventId)
        }

        return result
    }

    @Query("SELECT user.cid AS cid, event.eventName AS eventName, eventType AS eventType, timestamp AS timestamp FROM userevent as userEvent " +
            "INNER JOIN eventiden AS event ON userEvent.eventId = event.id " +
            "INNER JOIN userentity AS user ON userEvent.userId = user.id " +
            "WHERE eventName = :eventName " +
            "ORDER BY timestamp ASC")
    /**
     * The result is an empty list when no event has that name.
     */
    abstract fun findEventsByName(eventName: String): Single<List<EventBatch>>

    @Query("SELECT user.cid AS cid, event.eventName AS eventName, eventType AS eventType, timestamp AS timestamp FROM userevent as userEvent " +
            "INNER JOIN eventiden AS event ON userEvent.eventId = event.id " +
            "INNER JOIN userentity AS user ON userEvent.userId = user.id " +
            "WHERE eventName = :eventName " +
            "ORDER BY timestamp ASC LIMIT 1")
    /**
     * LIMIT 1 after the ascending sort returns the earliest event; the Maybe completes without a
     * value when none match.
     */
    abstract fun findFirstEventByName(eventName: String): Maybe<EventBatch>
}
