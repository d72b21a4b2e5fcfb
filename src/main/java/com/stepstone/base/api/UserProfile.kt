package com.stepstone.base.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** The sections of the user's profile, as a profile query answers them; an unasked one stays null. */
@JsonIgnoreProperties(ignoreUnknown = true)
class UserProfile {

    @JsonProperty("workExperiences")
    var workExperiences: List<WorkExperienceApi>? = null

    @JsonProperty("educations")
    var educations: List<EducationApi>? = null

    @JsonProperty("qualifications")
    var qualifications: List<QualificationApi>? = null

    @JsonProperty("languages")
    var languages: List<LanguageApi>? = null

    @JsonProperty("workPreferences")
    var workPreferences: WorkPreferencesApi? = null
}
