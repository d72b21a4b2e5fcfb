package com.stepstone.base.domain.model

/** A language the server suggests while the user types one. */
data class SCLanguageAutosuggestionModel(
    val id: String,
    val name: String
)
