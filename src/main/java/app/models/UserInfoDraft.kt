/*
 * Same profile fields as UserInfo, without attachments or cover letter. As a plain class it has
 * reference equality, and no copy or field-listing toString.
 */
package app.models

import java.io.Serializable

class UserInfoDraft(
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
        val salaryPeriod: Int? = null
) : Serializable
