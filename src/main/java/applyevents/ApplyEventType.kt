package applyevents

import pe.AdobeEventName

/**
 * Adobe events of the apply flow. [trackingValue] is the value an event's name is reported under
 * when it is sent as a data field rather than as the event itself.
 */
enum class ApplyEventType(private val eventName: String) : AdobeEventName {
    APPLICATION_FORM_CLOSED("ApplicationFormClosed"),
    APPLY_AUTHENTICATION_EXPIRED("ApplyAuthenticationExpired"),
    APPLY_ERROR_OCCURRED("ApplyErrorOccurred"),
    APPLY_WEB_VIEW_ERROR_NO_CONNECTION("ApplyWebViewErrorNoConnection"),
    APPLY_WEB_VIEW_ERROR_OTHER_RETRY("ApplyWebViewErrorOtherRetry"),
    APPLY_WEB_VIEW_ERROR_OTHER("ApplyWebViewErrorOther"),
    APPLY_JOB_AGENT_CREATED("ApplyJobAgentCreated"),
    APPLY_JOB_AGENT_SOURCE_CONFIRMATION("ApplyConfirmation"),
    APPLY_OPEN("ApplyOpen"),
    APPLY_JOB_AD_OPEN("ApplyJobAdOpen");

    override fun eventName() = eventName

    fun trackingValue() = eventName
}
