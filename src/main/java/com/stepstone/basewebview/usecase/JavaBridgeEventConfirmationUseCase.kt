/*
 * Turns a bridge event into a JavaScript command string by asking the injected generator first
 * whether it can handle the event, and returns null when it cannot.
 */
package com.stepstone.basewebview.usecase

import javax.inject.Inject

import com.stepstone.capability.designkit.component.complex.webview.model.JavaBridgeEvent as BridgeEvent

class JavaBridgeEventConfirmationUseCase @Inject constructor(
    private val jsCommandGenerator: JsCommandGenerator,
) {
    interface JsCommandGenerator {
        fun canHandle(event: BridgeEvent): Boolean
        fun generateJsCommand(event: BridgeEvent): String
    }

    fun handleEvent(event: BridgeEvent): String? {
        return if (jsCommandGenerator.canHandle(event)) {
            jsCommandGenerator.generateJsCommand(event)
        } else {
            null
        }
    }
}
