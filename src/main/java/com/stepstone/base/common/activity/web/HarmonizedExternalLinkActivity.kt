package com.stepstone.base.common.activity.web

import android.net.Uri
import android.os.Bundle

/**
 * The web view screen for links opened from the harmonised screens, which pass the link as a Uri
 * rather than as text.
 */
class HarmonizedExternalLinkActivity : SCWebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        intent.getParcelableExtra<Uri>(URL_KEY)?.let { intent.putExtra(URL_KEY, it.toString()) }
        super.onCreate(savedInstanceState)
    }

    private companion object {
        const val URL_KEY = "url"
    }
}
