/*
 * Creates SCShareJobClickEvent instances and supplies the application it holds, so callers pass
 * only listing data. Each call returns a new event, and every argument, including a null
 * listingPerformance, is passed through by name unchanged.
 */
package com.stepstone.feature.listingscreen.util.analytics.command.event.factory

import android.app.Application
import com.stepstone.feature.listingscreen.util.analytics.command.event.SCShareJobClickEvent
import javax.inject.Singleton
import toothpick.InjectConstructor
import app.analytics.ScreenCallback

@Singleton
@InjectConstructor
class SCListingScreenEventFactory(private val application: Application) {
    fun createShareJobClickEvent(
        listingServerId: String,
        listingCountryCode: String?,
        jobCompanyId: Long?,
        searchAndListingTrackingInfo: ScreenCallback?,
        listingPerformance: Double?,
        listingCategory: String?
    ) = SCShareJobClickEvent(
        application = application,
        listingServerId = listingServerId,
        listingCountryCode = listingCountryCode,
        jobCompanyId = jobCompanyId,
        searchAndListingTrackingInfo = searchAndListingTrackingInfo,
        listingPerformance = listingPerformance,
        listingCategory = listingCategory
    )
}
