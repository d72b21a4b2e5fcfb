package app.url

import app.logging.LogLevel
import app.logging.Logger
import com.stepstone.eventsreporter.model.ViewType

internal class UrlBuilder(val logger: Logger) {
    private fun buildQuery(params: Map<String, *>): String {
        val urlQuery = StringBuilder()
        // Pairs are joined by commas, not ampersands, and values are not encoded: {a=1, b=2} gives
        // a=1,b=2.
        params.map { param -> "${param.key}=${param.value}" }
            .forEachIndexed { index, element ->
                urlQuery.append(element)
                if (index != params.size.minus(1)) urlQuery.append(",")
            }
        return urlQuery.toString()
    }

    internal fun buildUrl(
        packageName: String,
        domain: String,
        viewType: ViewType,
        params: Map<String, String>?
    ): String {
        var eventUrl = "https://$packageName.nativeapp.$domain/${viewType.path}"

        if (params == null) {
            logger.log(LogLevel.VERBOSE, "Url : $eventUrl")
        } else {
            // An empty map still appends a bare question mark.
            eventUrl += "?${buildQuery(params)}"
            logger.log(LogLevel.VERBOSE, "Url : $eventUrl")
        }
        return eventUrl
    }
}
