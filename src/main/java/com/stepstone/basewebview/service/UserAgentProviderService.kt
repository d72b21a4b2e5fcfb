package com.stepstone.basewebview.service

/** The User-Agent that the app's web views send. */
interface UserAgentProviderService {
    fun getUserAgent(): String
}
