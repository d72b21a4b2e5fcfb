package com.stepstone.base.domain.model

/** The user's education entries and the dictionary of qualifications to pick a level from. */
data class SCEducationModel(
    val educationList: List<SCEducationItemModel>?,
    val qualificationsList: List<SCQualificationsDictionaryModel>?
)
