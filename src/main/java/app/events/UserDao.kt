package app.events

import entities.UserEntity
import io.reactivex.Single

internal interface UserDao {
    /**
     * The inserted row id comes back wrapped in Single, not as a plain value.
     */
    fun insertUser(user: UserEntity): Single<Long>
}
