package com.stepstone.basewebview.config

/** Builds the app's User-Agent (app name, version and device) for its server and web calls. */
interface UserAgentProvider {
    fun getUserAgent(): String
}
