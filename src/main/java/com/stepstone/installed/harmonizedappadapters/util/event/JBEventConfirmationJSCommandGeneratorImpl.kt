/*
 * Builds the JavaScript reply that confirms a received apply-started bridge event to the page.
 * canHandle picks out only those events, and generateJsCommand then reads the application type and
 * bridge id from the message into a call to window.NAPS.verifyEventReceived.
 */
package com.stepstone.installed.harmonizedappadapters.util.event

import com.stepstone.basewebview.usecase.JavaBridgeEventConfirmationUseCase
import javax.inject.Inject
import com.stepstone.capability.designkit.component.complex.webview.model.JavaBridgeEvent
import com.stepstone.basewebview.model.WebViewEventName

class JBEventConfirmationJSCommandGeneratorImpl @Inject constructor() :
    JavaBridgeEventConfirmationUseCase.JsCommandGenerator {

    /**
     * Precondition: canHandle(event) is true, because the unchecked cast throws ClassCastException
     * for any other event type.
     */
    override fun generateJsCommand(event: JavaBridgeEvent): String {
        val message = event as JavaBridgeEvent.Message
        // If the message is null, both values are null and %s prints them as the text null.
        val source = message.message?.getParamAsString("applicationType")
        val generatedBridgeUUID = message.message?.getParamAsString("bridgeUuid")
        // For example, applicationType x and bridgeUuid abc give
        // window.NAPS.verifyEventReceived("x","abc").
        return String.format(JS_CALL, source, generatedBridgeUUID)
    }

    override fun canHandle(event: JavaBridgeEvent) =
        event is JavaBridgeEvent.Message && event.message?.eventName == WebViewEventName.APPLY_STARTED.value

    companion object {
        private const val JS_CALL = "window.NAPS.verifyEventReceived(\"%s\",\"%s\")"
    }
}
