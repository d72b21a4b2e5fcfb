/*
 * Holds what a job application is made of: the listing, which is required, plus an optional cover
 * letter, attachments, profile attachments, screening questions and screening answers, each of
 * which defaults to null.
 */
package app.jobapplication.model

import app.attachments.AttachmentModel
import app.models.Listing
import com.stepstone.base.api.ScreeningAnswer
import com.stepstone.questionnaire.domain.model.form.QuestionModel as ScreeningQuestion

data class JobApplicationModel(val listing: Listing,
                               val coverLetter: String? = null,
                               val attachments: List<AttachmentModel>? = null,
                               val profileAttachments: List<AttachmentModel>? = null,
                               val questions: List<ScreeningQuestion>? = null,
                               val screeningAnswers: List<ScreeningAnswer>? = null)
