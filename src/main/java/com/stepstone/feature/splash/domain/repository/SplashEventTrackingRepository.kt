package com.stepstone.feature.splash.domain.repository

/** Tracking of the splash and deep-link screens. */
interface SplashEventTrackingRepository {
    /** A one-click apply from a deep link could not be finished. */
    fun trackFailure()
}
