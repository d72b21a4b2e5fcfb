/*
 * Maps one search result offer from JSON, ignoring unknown keys. Most fields bind straight to
 * their keys, and some also accept an alias. The three date fields are filled instead through
 * private setters that pass the raw value to toMillis, so each ends as epoch milliseconds or 0.
 */
package com.stepstone.base.api

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * One offer of a search result page as the server sends it. Dates are epoch milliseconds; the
 * server may send them as numbers or as ISO dates ("2026-11-02").
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ApplicationItem {

    @JsonProperty("id")
    var id: String = ""

    @JsonProperty("title")
    var title: String = ""

    /**
     * Read from "companyName" or from the alias "company".
     */
    @JsonProperty("companyName")
    @JsonAlias("company")
    var companyName: String = ""

    @JsonProperty("companyLogoUrl")
    var companyLogoUrl: String = ""

    /**
     * Set only through readDatePosted; stays 0 when the key is missing.
     */
    var datePosted: Long = 0L

    var dateExpire: Long = 0L

    var dateOriginal: Long = 0L

    @JsonProperty("location")
    @JsonAlias("city")
    var location: String = ""

    @JsonProperty("salary")
    var salary: String = ""

    @JsonProperty("description")
    var description: String? = null

    @JsonProperty("section")
    var section: String = ""

    @JsonProperty("listingLabels")
    var listingLabels: List<String> = emptyList()

    @JsonProperty("listingType")
    var listingType: String? = null

    @JsonProperty("salaryDetails")
    var salaryDetails: SalaryDetailsApi? = null

    @JsonProperty("sector")
    var sector: String? = null

    @JsonSetter("datePosted")
    private fun readDatePosted(value: Any?) { datePosted = toMillis(value) }

    @JsonSetter("dateExpire")
    private fun readDateExpire(value: Any?) { dateExpire = toMillis(value) }

    @JsonSetter("dateOriginal")
    private fun readDateOriginal(value: Any?) { dateOriginal = toMillis(value) }

    /**
     * A number is taken as is, and a numeric string is parsed. Any other string has its first 10
     * characters read as an ISO date at midnight UTC, so a trailing time part is dropped. A string
     * that is neither makes LocalDate.parse throw; null and other types give 0.
     */
    private fun toMillis(value: Any?): Long = when (value) {
        is Number -> value.toLong()
        is String -> value.toLongOrNull()
            ?: LocalDate.parse(value.take(10)).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
        else -> 0L
    }
}
