package request

import com.stepstone.base.network.generic.SCGraphQlRequest
import components.AnyRequestComponents

/**
 * Reads one section of the user's profile: GraphQL {profile{section{fields}}}.
 */
open class ProfileQueryRequest<R>(
    requestComponentsHolder: AnyRequestComponents,
    responseClass: Class<R>,
    private val section: String,
    private val fields: String
) : SCGraphQlRequest<R>(requestComponentsHolder, responseClass) {

    override fun query(): String = "{profile{$section{$fields}}}"
}

/**
 * Changes one item of a profile section: GraphQL mutation{operation(input:{arguments}){id}}, where
 * each non-null argument is sent as a string, number or boolean.
 */
open class ProfileMutationRequest<R>(
    requestComponentsHolder: AnyRequestComponents,
    responseClass: Class<R>,
    private val operation: String,
    private val arguments: Map<String, Any?>
) : SCGraphQlRequest<R>(requestComponentsHolder, responseClass) {

    override fun query(): String {
        val input = arguments.filterValues { it != null }.entries.joinToString(", ") { (key, value) ->
            "$key: " + if (value is Number || value is Boolean) value.toString() else quoted(value.toString())
        }
        return "mutation{$operation(input:{$input}){id}}"
    }
}
