/*
 * Binds GlobalDataProvider to an injectable implementation that holds the application, a
 * tracking-parameter provider and a location-availability check.
 */
package com.stepstone.installed.harmonizedappadapters.tracking

import android.app.Application
import com.stepstone.base.core.common.os.LocationAvailability
import javax.inject.Inject
import up.GlobalDataProvider
import tracking.TrackingParamsProvider

/**
 * The class has no body, so every member of GlobalDataProvider comes from its default
 * implementations.
 */
class GlobalDataProviderImpl @Inject constructor(
    private val application: Application,
    private val trackingParamsProvider: TrackingParamsProvider,
    private val locationUtil: LocationAvailability
) : GlobalDataProvider
