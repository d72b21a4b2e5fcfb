package components

import hostcomponent.HostRequestComponent
import localecomponent.LocaleRequestComponent

/**
 * The locale and the host one request is sent with.
 */
class RequestComponentsHolder<L : LocaleRequestComponent, H : HostRequestComponent>(
    val localeComponent: L,
    val hostComponent: H
)
