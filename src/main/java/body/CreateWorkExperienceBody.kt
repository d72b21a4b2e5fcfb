package body

import com.stepstone.base.domain.model.WorkExperienceModel
import com.stepstone.base.network.generic.JsonRequestBody

/**
 * GraphQL mutation: position, start date, end date, company name and whether it is the current
 * job, filled into the template in that order.
 */
class CreateWorkExperienceBody(
    private val workExperience: WorkExperienceModel,
    private val template: String
) : JsonRequestBody() {
    override fun content(): String = String.format(
        template,
        escape(workExperience.position),
        escape(workExperience.startDate),
        escape(workExperience.endDate),
        escape(workExperience.companyName),
        workExperience.isCurrentJob
    )
}
