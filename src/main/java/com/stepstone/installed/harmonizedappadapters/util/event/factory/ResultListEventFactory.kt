/*
 * Builds result list tracking objects, a new one per call, around the injected Application, which
 * is the only state kept. Most methods wrap ResultListTrackingCommand with a fixed
 * ResultListEventType, some with a caller map and some without one. Two methods instead build
 * job-saved events from a job ad id and a TrackingSource.
 */
package com.stepstone.installed.harmonizedappadapters.util.event.factory

import android.app.Application

import com.stepstone.base.util.analytics.command.event.JobSavedTrackingEvent
import com.stepstone.base.util.analytics.command.event.SCJobSavedEvent
import com.stepstone.installed.harmonizedappadapters.util.event.ResultListTrackingCommand

import javax.inject.Inject
import javax.inject.Singleton

import trackingsource.TrackingSource

import resultlistevents.ResultListEventType

@Singleton
class ResultListEventFactory @Inject constructor(private val application: Application) {

    /**
     * Methods with no map pass only the event type, as the what and where click methods below also
     * do.
     */
    fun createQuickFilterClickCommand() =
        ResultListTrackingCommand(application, ResultListEventType.RESULT_LIST_QUICK_FILTER_CLICK)

    fun createCreateJaClickedCommand() =
        ResultListTrackingCommand(application, ResultListEventType.RESULT_LIST_CREATE_JA_CLICKED)

    /**
     * source is passed by name, not by position. createJobSavedTrackingCommand takes the same
     * inputs but builds a JobSavedTrackingEvent instead of an SCJobSavedEvent.
     */
    fun createJobSavedEvent(jobAdId: String, source: TrackingSource) =
        SCJobSavedEvent(application, jobAdId, source = source)

    fun createJobSavedTrackingCommand(jobAdId: String, source: TrackingSource) =
        JobSavedTrackingEvent(application, jobAdId, source = source)

    /**
     * trackData is forwarded as given, without a copy, to the command for this event.
     */
    fun createMoreResultsCommand(trackData: Map<String, String>) =
        ResultListTrackingCommand(application, ResultListEventType.RESULT_LIST_MORE_RESULTS, trackData)

    fun createJobAdClickedCommand(trackData: Map<String, String>) =
        ResultListTrackingCommand(application, ResultListEventType.RESULT_LIST_JOB_AD_CLICKED, trackData)

    fun createLoginBannerClickedCommand(trackData: Map<String, String>) =
        ResultListTrackingCommand(application, ResultListEventType.RESULT_LIST_LOGIN_BANNER_CLICKED, trackData)

    fun createSearchCommand(trackData: Map<String, String>) =
        ResultListTrackingCommand(application, ResultListEventType.RESULT_LIST_SEARCH, trackData)

    fun createSearchRefineCommand(trackData: Map<String, String>) =
        ResultListTrackingCommand(application, ResultListEventType.RESULT_LIST_SEARCH_REFINE, trackData)

    fun createWhatClickedCommand() =
        ResultListTrackingCommand(application, ResultListEventType.RESULT_LIST_WHAT_CLICKED)

    fun createWhereClickedCommand() =
        ResultListTrackingCommand(application, ResultListEventType.RESULT_LIST_WHERE_CLICKED)
}
