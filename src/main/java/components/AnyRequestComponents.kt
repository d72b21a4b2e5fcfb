package components

import hostcomponent.HostRequestComponent
import localecomponent.LocaleRequestComponent

/**
 * Any locale with any host: what a request needs of its components.
 */
typealias AnyRequestComponents = RequestComponentsHolder<out LocaleRequestComponent, out HostRequestComponent>
