package com.stepstone.feature.apply.presentation.bottomsheet.view

import app.models.ApplyStatusModel
import com.stepstone.questionnaire.domain.model.form.QuestionModel
import app.jobapplication.model.SCJobApplicationSuccessfulModel as JobApplicationSuccess

/**
 * Apply-flow callbacks implemented by ApplyActivity; each one updates the result or navigation.
 */
interface ApplyActivityView {

    fun onApplyCancelled(applyStatusModel: ApplyStatusModel?)

    fun onJobApplicationCreated(jobApplication: JobApplicationSuccess)

    fun onRetryApply()

    fun onScreeningQuestions(questions: List<QuestionModel>)

    fun onApplyStatusUpdated(applyStatusModel: ApplyStatusModel)

    /** The sheet of the screen shown is laid out: the postponed enter transition can run. */
    fun onBottomSheetReady()
}
