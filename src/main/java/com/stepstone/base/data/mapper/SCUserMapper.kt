/*
 * Converts user profiles between the API-facing UserInfo and UserInfoDraft, the stored
 * UserDataModel and UserProfileApi, and hands attachment conversion to SCUserAttachmentMapper. The
 * same twelve profile fields are passed by position in every conversion, so each argument order
 * must match its constructor. The remaining methods turn nullable API lists of work experience,
 * education and languages into domain models, passing null through instead of making an empty
 * list.
 */
package com.stepstone.base.data.mapper

import com.stepstone.base.api.EducationApi
import com.stepstone.base.api.LanguageApi
import com.stepstone.base.api.Language
import com.stepstone.base.api.QualificationApi
import com.stepstone.base.api.UserProfileApi
import com.stepstone.base.api.WorkExperienceApi
import com.stepstone.base.domain.model.SCEducationItemModel
import com.stepstone.base.domain.model.SCEducationModel
import com.stepstone.base.domain.model.SCLanguageAutosuggestionModel
import com.stepstone.base.domain.model.SCLanguageItemModel
import com.stepstone.base.domain.model.SCQualificationsDictionaryModel
import com.stepstone.base.domain.model.WorkExperienceModel
import javax.inject.Singleton
import user.UserDataModel
import app.models.LanguageProficiency
import app.models.NameParts
import app.models.UserInfo
import app.models.UserInfoDraft
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class SCUserMapper(private val userAttachmentMapper: SCUserAttachmentMapper) {

    /**
     * Null input gives null. Attachments go through toDataModel, which keeps each attachment's
     * existing id rather than generating a new one.
     */
    fun toDomainUser(userModel: UserInfo?) = userModel?.let {
        UserDataModel(
            it.id,
            it.firstName,
            it.lastName,
            it.email,
            it.letRecruiterFindMe,
            it.phoneNumber,
            it.profileSummary,
            it.dateUpdated,
            it.jobTitle,
            it.educationLevel,
            it.salaryRange,
            it.salaryPeriod,
            userAttachmentMapper.run {
                // Inside run, this is the attachment mapper, so the method reference points at its
                // toDataModel.
                userModel.attachments.map(this::toDataModel)
            }
        )
    }

    fun toApiUser(userDataModel: UserDataModel?) = userDataModel?.let {
        UserInfo(
            it.id,
            it.firstName,
            it.lastName,
            it.email,
            it.letRecruiterFindMe,
            it.phoneNumber,
            it.profileSummary,
            it.dateUpdated,
            it.jobTitle,
            it.educationLevel,
            it.salaryRange,
            it.salaryPeriod,
            userDataModel.attachments.map(userAttachmentMapper::fromDataModel)
        )
    }

    /**
     * The draft has no attachments, so the list is always empty.
     */
    fun userFromProfileModel(userProfileModel: UserInfoDraft): UserInfo = userProfileModel.let {
        UserInfo(
            it.id,
            it.firstName,
            it.lastName,
            it.email,
            it.letRecruiterFindMe,
            it.phoneNumber,
            it.profileSummary,
            it.dateUpdated,
            it.jobTitle,
            it.educationLevel,
            it.salaryRange,
            it.salaryPeriod,
            emptyList()
        )
    }

    /**
     * The result is the draft built from userProfileApi, even though the declared type allows
     * null.
     */
    fun profileModelFromApi(userProfileApi: UserProfileApi): UserInfoDraft? = userProfileApi.let {
        UserInfoDraft(
            it.id,
            it.firstName,
            it.lastName,
            it.email,
            it.letRecruiterFindMe,
            it.phoneNumber,
            it.profileSummary,
            it.dateUpdated,
            it.jobTitle,
            it.educationLevel,
            it.salaryRange,
            it.salaryPeriod
        )
    }

    fun toUserSummary(userProfileModel: UserInfo) =
        NameParts(
            userProfileModel.firstName,
            userProfileModel.lastName
        )

    /**
     * A null list gives null, not an empty list; each entry keeps its id, title, company, start
     * and end dates and current-job flag.
     */
    fun mapWorkExperiences(workExperienceApi: List<WorkExperienceApi>?) = workExperienceApi?.map {
        WorkExperienceModel(it.id, it.title, it.company, it.startDate, it.endDate, it.isCurrentJob)
    }

    /**
     * Each list is mapped on its own, and a null input stays null inside the result; for example,
     * education present with null qualifications gives SCEducationModel(list, null).
     */
    fun mapEducation(
        educationApi: List<EducationApi>?,
        qualificationApi: List<QualificationApi>?
    ): SCEducationModel {
        val educationList = educationApi?.map {
            SCEducationItemModel(it.id, it.name, it.field, it.level, it.year)
        }
        val qualificationsList = qualificationApi?.map {
            SCQualificationsDictionaryModel(it.id, it.name)
        }
        return SCEducationModel(educationList, qualificationsList)
    }

    /**
     * LanguageProficiency.valueOf throws IllegalArgumentException when level is not exactly an
     * enum constant name, which stops the whole list from mapping. A null name becomes an empty
     * string.
     */
    fun mapLanguages(languagesApi: List<LanguageApi>?) = languagesApi?.map {
        SCLanguageItemModel(it.id, it.name.orEmpty(), LanguageProficiency.valueOf(it.level))
    }

    /**
     * Null gives null; otherwise each suggestion keeps only its id and name.
     */
    fun mapLanguageAutosuggestions(languagesApi: List<Language>?) =
        languagesApi?.map { SCLanguageAutosuggestionModel(it.id, it.name) }
}
