/*
 * Maps each call-to-action origin to the fixed source label that analytics reporting reads through
 * getSourceName.
 */
package app.analytics

enum class CallToActionSource(private val sourceName: String) {
    FROM_RESULT_LIST("resultlist-c2a_android"),
    FROM_LISTING("listing-c2a_android"),
    FROM_ALERTS("alerts-page_android"),
    FROM_EMPTY_ALERTS("alerts-empty-c2a_android"),
    FROM_ONBOARDING("onboarding-c2a_android"),
    NONE("");

    fun getSourceName() = sourceName
}
