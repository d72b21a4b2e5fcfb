package com.stepstone.app.util

import config.UserAgentProvider
import javax.inject.Inject
import service.UserAgentProviderService

class UserAgentProviderServiceImpl @Inject constructor(
    private val userAgentProvider: UserAgentProvider
) : UserAgentProviderService {
    /**
     * Each call delegates to UserAgentProvider, and nothing is cached here.
     */
    override fun getUserAgent(): String  = userAgentProvider.getUserAgent()
}
