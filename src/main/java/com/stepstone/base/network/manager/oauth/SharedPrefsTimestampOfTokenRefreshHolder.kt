package com.stepstone.base.network.manager.oauth

import app.repository.PreferencesStore
import ce.TimestampOfTokenRefreshHolder
import com.stepstone.base.core.common.os.SCDateProvider
import javax.inject.Inject
import javax.inject.Singleton

/** Keeps the time of the last token refresh in the preferences, where it outlives the process. */
@Singleton
class SharedPrefsTimestampOfTokenRefreshHolder @Inject constructor(
    private val sharedPrefUtil: PreferencesStore,
    private val scCurrentDateProvider: SCDateProvider
) : TimestampOfTokenRefreshHolder {

    override fun saveTimestamp() {
        sharedPrefUtil.createdAt(scCurrentDateProvider.currentTimeMillis())
    }

    /** A non-positive time removes the stored value. */
    override fun clearTimestamp() {
        sharedPrefUtil.createdAt(0L)
    }
}
