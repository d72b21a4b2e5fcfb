/*
 * Groups job applications into confirmed and pending lists, both required constructor arguments;
 * only confirmed is publicly readable.
 */
package app.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.stepstone.base.api.JobApplicationItem as JobApplication

class ConfirmedPendingApplications(

    @JsonProperty("confirmed")
    val confirmed: List<JobApplication>,

    @JsonProperty("pending")
    private val pending: List<JobApplication>)
