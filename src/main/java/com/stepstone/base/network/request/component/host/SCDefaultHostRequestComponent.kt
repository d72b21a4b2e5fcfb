package com.stepstone.base.network.request.component.host

import android.app.Application
import app.repository.DebugSettingsStore
import hostcomponent.HostRequestComponent
import javax.inject.Inject
import javax.inject.Singleton
import resources.R.string as ResourceIds

@Singleton
class SCDefaultHostRequestComponent @Inject constructor(
    private val application: Application,
    private val debugSettingsStore: DebugSettingsStore
) : HostRequestComponent {

    /**
     * The host chosen in the debug settings, else the string resource; read on every call and not
     * cached here.
     */
    override fun getHost(): String = debugSettingsStore.hostOrDefault(application.getString(ResourceIds.sc_default_host))
}
