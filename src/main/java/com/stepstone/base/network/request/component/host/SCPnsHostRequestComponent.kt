/*
 * Supplies the push-notification host for requests, read from a string resource on every call with
 * no debug override and no caching.
 */
package com.stepstone.base.network.request.component.host

import android.app.Application
import hostcomponent.HostRequestComponent
import javax.inject.Inject
import javax.inject.Singleton
import resources.R.string as ResourceIds

@Singleton
class SCPnsHostRequestComponent @Inject constructor(
    private val application: Application
) : HostRequestComponent {

    override fun getHost(): String = application.getString(ResourceIds.sc_pns_host)
}
