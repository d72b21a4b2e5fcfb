/*
 * Serializable user profile whose derived values are computed once, at construction, from the
 * constructor fields. They sit in the class body, so they are not part of equals, hashCode or
 * copy's parameters. copy runs the constructor again, so they follow the new values.
 */
package app.models

import app.attachments.AttachmentModel
import com.stepstone.base.core.common.extension.nonNullItems
import java.io.Serializable

data class UserInfo(
        val id: String,
        val firstName: String,
        val lastName: String,
        val email: String,
        val letRecruiterFindMe: Boolean,
        val phoneNumber: String? = null,
        val profileSummary: String? = null,
        val dateUpdated: String? = null,
        val jobTitle: String? = null,
        val educationLevel: Int? = null,
        val salaryRange: Int? = null,
        val salaryPeriod: Int? = null,
        val attachments: List<AttachmentModel>,
        /** The cover letter the user keeps for applications. */
        val coverLetter: String? = null
) : Serializable {

    /**
     * Builds a blank profile, so isFullNameFilled is false and fullName is a single space.
     */
    constructor() : this("", "", "", "", false, attachments = emptyList())

    /**
     * Only checks for empty strings, so a name made of spaces still counts as filled.
     */
    val isFullNameFilled = firstName.isNotEmpty() && lastName.isNotEmpty()

    /**
     * Always joined with one space, so "Ann" and "" give "Ann ".
     */
    val fullName = "$firstName $lastName"

    /**
     * True only when nonNullItems keeps all four answers, so one missing answer makes it false.
     */
    val isQuestionnaireCompleted = listOf(
            jobTitle,
            educationLevel,
            salaryRange,
            salaryPeriod
    ).nonNullItems().size == 4

    /**
     * coverLetter is left out of this text, so it never shows up in the printed form.
     */
    override fun toString(): String =
            "SCUserInfoModel(id=$id, firstName=$firstName, lastName=$lastName, email=$email, " +
                    "letRecruiterFindMe=$letRecruiterFindMe, phoneNumber=$phoneNumber, " +
                    "profileSummary=$profileSummary, dateUpdated=$dateUpdated, jobTitle=$jobTitle, " +
                    "educationLevel=$educationLevel, salaryRange=$salaryRange, salaryPeriod=$salaryPeriod, " +
                    "attachments=$attachments)"
}
