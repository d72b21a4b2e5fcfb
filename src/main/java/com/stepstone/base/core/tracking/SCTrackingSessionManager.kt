package com.stepstone.base.core.tracking

import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The id of this app session, sent with serialized tracking events so that events of one session
 * can be joined. A new process starts a new session.
 */
@Singleton
class SCTrackingSessionManager @Inject constructor() {

    private val sessionId: String = UUID.randomUUID().toString()

    fun getSessionId(): String = sessionId
}
