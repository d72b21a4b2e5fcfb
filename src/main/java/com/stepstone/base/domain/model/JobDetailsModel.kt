package com.stepstone.base.domain.model

/** A job title or job location of the user's work preferences, with its server id. */
data class JobDetailsModel(
    val id: Int,
    val name: String
)
