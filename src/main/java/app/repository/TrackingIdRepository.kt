package app.repository

import io.reactivex.Completable as b_2
import io.reactivex.Maybe as k_2
import io.reactivex.Single as v_2
import kotlin.Pair as r_2

interface TrackingIdRepository {

    /**
     * Only getCID uses k_2. Its content type has String and Long type arguments.
     */
    fun getCID(): k_2<r_2<String, Long>>

    fun isCIDSatisfied(): v_2<Boolean>

    fun clearCIDIfExpired(): b_2

    fun isCIDExpired(): v_2<Boolean>

    fun saveCID(cidValue: String): b_2
    fun resetCID(): b_2
}
