/*
 * Builds the intent for the forgotten-password web screen. Callers can pass the URL themselves, or
 * use createForgotPasswordIntentForTitle and let SCUrlBuilder supply it. Both paths end in
 * buildForgotPasswordIntent, which stores the URL and the title as extras.
 */
package com.stepstone.installed.presentation

import android.content.Context
import android.content.Intent
import com.stepstone.base.util.SCUrlBuilder
import com.stepstone.feature.login.presentation.webview.SCRetrieveForgottenPasswordActivity
import navigation.ForgotPasswordIntentFactory
import toothpick.InjectConstructor

@InjectConstructor
internal class SCForgotPasswordIntentFactoryImpl(
    private val urlBuilder: SCUrlBuilder
) : ForgotPasswordIntentFactory {

    /**
     * The nullable context, URL and title are passed on as given; null URL or title values are
     * stored as null extras rather than skipped.
     */
    private fun buildForgotPasswordIntent(context: Context?, pageUrl: String?, pageTitle: String?): Intent =
        Intent(
            context,
            SCRetrieveForgottenPasswordActivity::class.java
        ).also {
            it.putExtra("url", pageUrl)
            it.putExtra("pageTitle", pageTitle)
        }

    override fun createForgotPasswordIntent(
        context: Context?,
        pageUrl: String?,
        pageTitle: String?
    ): Intent = buildForgotPasswordIntent(context, pageUrl, pageTitle)

    override fun createForgotPasswordIntentForTitle(context: Context?, pageTitle: String?): Intent {
        return buildForgotPasswordIntent(context, urlBuilder.buildForgotPasswordUrl(), pageTitle)
    }
}
