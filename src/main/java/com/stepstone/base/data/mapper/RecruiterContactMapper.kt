/*
 * Converts an API recruiter contact into ContactDetails by copying its name, job title, email,
 * phone and avatar fields in constructor order.
 */
package com.stepstone.base.data.mapper

import app.models.ContactDetails
import com.stepstone.base.api.RecruiterContactApi as ButtonPropertiesAnimator
import javax.inject.Singleton

@Singleton
class RecruiterContactMapper {

    fun mapRecruiterContact(recruiterContactApi: ButtonPropertiesAnimator?): ContactDetails? {
        // A contact with neither email nor phone maps to null even when names are present, so
        // callers never get a contact they cannot reach.
        return if (recruiterContactApi == null || (recruiterContactApi.email == null && recruiterContactApi.phoneNumber == null))
            null
        else with(recruiterContactApi) {
            ContactDetails(
                firstName,
                lastName,
                jobTitle,
                email,
                phoneNumber,
                avatarUrl
            )
        }
    }
}
