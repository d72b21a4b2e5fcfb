package com.stepstone.base.common.event

import org.greenrobot.eventbus.EventBus
import toothpick.InjectConstructor

/**
 * Hands out the app's one event bus, on which activities post their lifecycle events.
 */
@InjectConstructor
class SCEventBusProvider {

    val eventBus: EventBus
        get() = EventBus.getDefault()
}
