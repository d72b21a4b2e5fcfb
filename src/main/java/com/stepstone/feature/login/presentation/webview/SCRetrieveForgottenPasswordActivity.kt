package com.stepstone.feature.login.presentation.webview

import android.os.Bundle
import com.stepstone.base.common.activity.web.SCWebViewActivity

/**
 * The web page where a user asks for a new password; the page address and title come as the
 * "url" and "pageTitle" extras. Like the other login web pages it shows the partnership stripe.
 */
class SCRetrieveForgottenPasswordActivity : SCWebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showStripe()
    }
}
