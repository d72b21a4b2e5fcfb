/*
 * Carries optional search tracking values, all null by default so any subset may be set; @Keep
 * shields it from code shrinking.
 */
package com.stepstone.resultlist.model

import androidx.annotation.Keep

@Keep
internal data class TrackingData(
    val jobAdIds: List<String>? = null,
    val keyword: String? = null,
    val location: String? = null,
    val radius: Double? = null,
    val sorting: String? = null,
    val resultsReturned: Int? = null,
    val resultlistFacetNamesAbr: String? = null,
    val filterTypesActivated: String? = null
)
