/*
 * Web URL handler for listing links. A URL that fully matches the listing pattern from string
 * resources opens the listing screen with the id left after the affix patterns are stripped.
 */
package app.navigation

import android.content.Context
import android.webkit.WebView
import app.R
import navigation.DiscoverNavigationHandler
import app.web.WebUrlHandler
import java.util.regex.Pattern

internal class ListingUrlHandler(
    private val context: Context,
    private val listingScreenIntentFactory: DiscoverNavigationHandler
) : WebUrlHandler {

    private val urlMatcher =
        Pattern.compile(context.getString(R.string.sc_company_hub_listing_url_regex))
            .matcher("")

    /**
     * Both affixes are regexes. Every match anywhere in the url is removed, prefix pass first, and
     * both are recompiled on each handle call.
     */
    private val idPrefix: String =
        context.getString(R.string.sc_company_hub_listing_id_prefix_regex)

    private val idSuffix: String =
        context.getString(R.string.sc_company_hub_listing_id_suffix_regex)

    // Cuts the url down to the listing id.
    private fun String.stripIdAffixes(): String =
        replace(Regex(idPrefix), "").replace(Regex(idSuffix), "")

    override fun handle(webView: WebView, url: String) {
        context.startActivity(
            listingScreenIntentFactory.createListingIntent(
                url.stripIdAffixes()
            )
        )
    }

    override fun canHandle(url: String): Boolean =
        urlMatcher
            .reset(url)
            .matches()
}
