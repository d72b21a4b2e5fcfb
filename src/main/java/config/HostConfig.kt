package config

import android.app.Application
import app.R
import java.net.URL
import javax.inject.Inject

/** The hosts the harmonised web screens are served from. */
class HostConfig @Inject constructor(private val application: Application) {

    /** Host of the harmonised web screens (result list, apply) and of their cookies. */
    val harmonizeHost: URL
        get() = URL(application.getString(R.string.sc_default_host))
}
