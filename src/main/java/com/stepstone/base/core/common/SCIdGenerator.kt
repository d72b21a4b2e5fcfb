package com.stepstone.base.core.common

import toothpick.InjectConstructor
import java.util.UUID

@InjectConstructor
class SCIdGenerator {

    /**
     * A new random id on every call.
     */
    fun generateId(): String = UUID.randomUUID().toString()
}
