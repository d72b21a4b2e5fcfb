package com.stepstone.base.util.analytics.command.pageview

import android.app.Application
import yi.BaseTrackingCommand

/**
 * A screen shown to the user; subclasses report it as a state.
 */
abstract class PageViewCommand(application: Application) : BaseTrackingCommand(application)
