package com.stepstone.base.db.model

import java.io.Serializable

/** One selectable criterion (a location, a sector or a filter) of a country and language. */
class CriterionItem(
    var active: Boolean,
    var countryCode: String,
    var languageCode: String,
    var type: CriteriaType
) : Serializable {
    /** The id the search API takes for this criterion. */
    var value: String = ""
    /** The text shown for this criterion. */
    var name: String = ""
}
