package com.stepstone.base.db.model

import java.io.Serializable

/**
 * The "what" of a stored search: the text the user searched for (kept as [id]), its auto-suggest
 * type and the suggestion's own description.
 */
class SearchKeyword(
    var id: String,
    var type: String?,
    var description: String?
) : Serializable {

    override fun equals(other: Any?) =
        other is SearchKeyword && id == other.id && type == other.type && description == other.description

    override fun hashCode() = listOf(id, type, description).hashCode()
}
