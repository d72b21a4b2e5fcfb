package hostcomponent

/**
 * Gives the base URL (scheme, host and base path, ending in "/") a request is sent to.
 */
interface HostRequestComponent {
    fun getHost(): String
}
