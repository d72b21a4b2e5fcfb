/*
 * A view model with one action that forwards to the analytics tracker's trackReset and keeps no
 * state of its own.
 */
package com.stepstone.base.presentation.map.viewmodel

import androidx.lifecycle.ViewModel
import app.repository.AnalyticsEventTracker
import javax.inject.Inject

class SCMapViewModel @Inject constructor(
    private val pageViewTrackingRepository: AnalyticsEventTracker
) : ViewModel() {
    fun flushPageViews() {
        pageViewTrackingRepository.trackReset()
    }
}
