package com.stepstone.base.domain.model

import java.io.Serializable

/** One job of the user's work history; [id] is null until the server has stored it. */
data class WorkExperienceModel(
    val id: String?,
    val position: String,
    val companyName: String,
    val startDate: String,
    val endDate: String?,
    val isCurrentJob: Boolean
) : Serializable
