package tracking

import android.app.Application
import yi.BaseTrackingCommand

/**
 * A command that only goes to the crash reporter: subclasses override report.
 */
abstract class CrashlyticsEvent(application: Application) : BaseTrackingCommand(application)
