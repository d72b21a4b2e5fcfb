/*
 * Web URL handler that claims URLs matching the company hub pattern from string resources. It
 * opens the company hub screen for them, passing the URL and the listing's company name to the
 * intent factory.
 */
package app.navigation

import android.content.Context
import android.webkit.WebView
import app.R
import com.stepstone.base.common.intentfactory.SCCompanyHubIntentFactory as CompanyHubIntentFactory
import app.web.WebUrlHandler
import java.util.regex.Pattern

internal class CompanyHubUrlHandler(
    private val context: Context,
    private val companyHubIntentFactory: CompanyHubIntentFactory,
    private val listingCompanyName: String
) : WebUrlHandler {

    /**
     * The Matcher is compiled once and reset on each check. matches() needs the whole URL to fit,
     * not just a substring.
     */
    private val urlMatcher =
        Pattern.compile(context.getString(R.string.sc_company_hub_url_regex))
            .matcher("")

    override fun handle(webView: WebView, url: String) {
        context.startActivity(
            companyHubIntentFactory.createCompanyHubIntent(
                context,
                url,
                listingCompanyName
            )
        )
    }

    override fun canHandle(url: String): Boolean =
        urlMatcher
            .reset(url)
            .matches()
}
