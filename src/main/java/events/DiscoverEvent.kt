package events

import android.app.Application
import com.stepstone.base.util.analytics.command.event.AnalyticsEvent

/** The user opened the discover tab: reported to Adobe as an action. */
class DiscoverEvent(application: Application) : AnalyticsEvent(application, "Discover", mapOf("discover.event" to "1"))
