package com.stepstone.feature.profile.presentation.chip

/** A chip of the profile screens: its text, its state and an id to tell equal texts apart. */
data class ChipModel(
    val name: String,
    val status: ChipStatus,
    val id: String
)

enum class ChipStatus {
    LOADING,
    LOADED
}
