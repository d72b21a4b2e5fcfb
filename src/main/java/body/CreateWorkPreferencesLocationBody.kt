package body

import com.stepstone.base.network.generic.JsonRequestBody

/**
 * GraphQL mutation: the location name filled into the template.
 */
class CreateWorkPreferencesLocationBody(
    private val name: String,
    private val template: String
) : JsonRequestBody() {
    override fun content(): String = String.format(template, escape(name))
}
