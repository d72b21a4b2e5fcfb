package app.repository

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import kotlin.Pair

interface TrackingIdRepository {

    /**
     * Only getCID uses Maybe. Its content type has String and Long type arguments.
     */
    fun getCID(): Maybe<Pair<String, Long>>

    fun isCIDSatisfied(): Single<Boolean>

    fun clearCIDIfExpired(): Completable

    fun isCIDExpired(): Single<Boolean>

    fun saveCID(cidValue: String): Completable
    fun resetCID(): Completable
}
