package app.events

import entities.UserEntity
import io.reactivex.Single as v_2

internal interface UserDao {
    /**
     * The inserted row id comes back wrapped in v_2, not as a plain value.
     */
    fun insertUser(user: UserEntity): v_2<Long>
}
