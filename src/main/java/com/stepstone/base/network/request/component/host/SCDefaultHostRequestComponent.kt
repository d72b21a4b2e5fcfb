package com.stepstone.base.network.request.component.host

import android.app.Application
import hostcomponent.HostRequestComponent
import javax.inject.Inject
import javax.inject.Singleton
import resources.R.string as ResourceIds

@Singleton
class SCDefaultHostRequestComponent @Inject constructor(
    private val application: Application
) : HostRequestComponent {

    /**
     * The host is read from a string resource on every call and is not cached here.
     */
    override fun getHost(): String = application.getString(ResourceIds.sc_default_host)
}
