package com.stepstone.base.db.model

import java.io.Serializable

/**
 * The group a criterion or filter value belongs to: [key] names the group (and the search parameter
 * its values are sent under); [tags] say where the group is offered, e.g. "alert".
 */
data class CriteriaTags(val key: String, val tags: List<String> = emptyList()) : Serializable
