/*
 * Holds one full job ad read from JSON; any key not declared here is ignored. Each field binds to
 * one key, and companyName and location also accept "company" and "city". Missing text stays empty
 * or null as declared, and skills stays an empty list.
 */
package com.stepstone.base.api

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** One job ad in full, as the server sends it. */
@JsonIgnoreProperties(ignoreUnknown = true)
class ListingApiResponse {

    @JsonProperty("id")
    var id: String = ""

    @JsonProperty("title")
    var title: String = ""

    @JsonProperty("companyName")
    @JsonAlias("company")
    var companyName: String = ""

    @JsonProperty("companyId")
    var companyId: String? = null

    @JsonProperty("companyLogoUrl")
    var companyLogoUrl: String? = null

    @JsonProperty("location")
    @JsonAlias("city")
    var location: String? = null

    @JsonProperty("sector")
    var sector: String? = null

    @JsonProperty("contractType")
    var contractType: String? = null

    @JsonProperty("workType")
    var workType: String? = null

    /**
     * Kept as the text the server sends; unlike the dates of search results, it is not turned into
     * milliseconds.
     */
    @JsonProperty("datePosted")
    var datePosted: String? = null

    @JsonProperty("salary")
    var salary: String? = null

    @JsonProperty("salaryDetails")
    var salaryDetails: SalaryDetailsApi? = null

    @JsonProperty("description")
    var description: String? = null

    @JsonProperty("skills")
    var skills: List<String> = emptyList()

    @JsonProperty("url")
    var url: String? = null

    @JsonProperty("countryCode")
    var countryCode: String? = null

    /** How the job is applied to, as [app.models.ApplyType]'s API value ("Native", "External", ...). */
    @JsonProperty("applyType")
    var applyType: String? = null
}
