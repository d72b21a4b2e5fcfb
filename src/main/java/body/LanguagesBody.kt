package body

import com.stepstone.base.network.generic.JsonRequestBody

/**
 * GraphQL query: the keyword and the quoted excluded ids filled into the template.
 */
class LanguagesBody(
    private val keyword: String,
    private val excludedIds: List<String>,
    private val template: String
) : JsonRequestBody() {
    override fun content(): String =
        String.format(template, escape(keyword), excludedIds.joinToString(",") { "\\\"${escape(it)}\\\"" })
}
