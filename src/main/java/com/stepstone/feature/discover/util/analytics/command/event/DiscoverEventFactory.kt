/*
 * Builds a new DiscoverEvent bound to the injected Application on each createCommand call.
 */
package com.stepstone.feature.discover.util.analytics.command.event

import android.app.Application
import events.DiscoverEvent
import toothpick.InjectConstructor

@InjectConstructor
class DiscoverEventFactory(private val application: Application) {

    fun createCommand() = DiscoverEvent(application)
}
