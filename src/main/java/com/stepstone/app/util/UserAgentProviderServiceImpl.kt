/*
 * Serves the WebView user agent by passing each call to UserAgentProvider and returning its string
 * unchanged.
 */
package com.stepstone.app.util

import com.stepstone.basewebview.config.UserAgentProvider
import javax.inject.Inject
import com.stepstone.basewebview.service.UserAgentProviderService

class UserAgentProviderServiceImpl @Inject constructor(
    private val userAgentProvider: UserAgentProvider
) : UserAgentProviderService {
    override fun getUserAgent(): String  = userAgentProvider.getUserAgent()
}
