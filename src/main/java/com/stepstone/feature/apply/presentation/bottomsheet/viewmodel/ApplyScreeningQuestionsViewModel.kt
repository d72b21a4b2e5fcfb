package com.stepstone.feature.apply.presentation.bottomsheet.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.jobapplication.model.JobApplicationModel
import app.jobapplication.model.SCJobApplicationSuccessfulModel as JobApplicationSuccess
import app.logging.Logger
import app.models.ApplyStatusModel
import com.stepstone.base.core.common.data.SCResourcesRepository
import com.stepstone.base.util.message.NotificationMessage
import com.stepstone.feature.apply.presentation.bottomsheet.presenter.ApplyStatusChanger
import com.stepstone.feature.apply.presentation.bottomsheet.presenter.JobApplicationSender
import com.stepstone.questionnaire.presentation.form.Questionnaire
import io.reactivex.observers.DisposableSingleObserver
import livedata.SingleLiveEvent
import network.NetworkException
import resources.R
import toothpick.InjectConstructor

/**
 * The apply sheet's screening questions (the step after the native form): sends the application
 * that the form prepared together with the answers, once every question has one, then stores the
 * job as applied. Created from the apply activity's scope.
 */
@InjectConstructor
class ApplyScreeningQuestionsViewModel(
    private val jobApplicationSender: JobApplicationSender,
    private val applyStatusChanger: ApplyStatusChanger,
    private val resourcesRepository: SCResourcesRepository
) : ViewModel() {

    /** What the success screen says: the job applied to, and what went with the application. */
    data class Details(val title: String, val subtitle: String)

    sealed class State {
        sealed class Navigation : State() {
            /** Sent, and the job is stored as applied with [status]. */
            data class Success(val status: ApplyStatusModel, val details: Details) : Navigation()

            /** Sent, though the applied status could not be stored. */
            data class Apply(val details: Details) : Navigation()

            /** There is no application to complete (the native form did not prepare one): back out. */
            object Exit : Navigation()
        }

        /** The answers are not complete: nothing is sent. */
        data class Info(val message: NotificationMessage) : State()

        /** Sending failed. */
        data class Error(@StringRes val message: Int) : State()
    }

    sealed class ButtonState {
        data class Enabled(@StringRes val textRes: Int) : ButtonState()
        object Loading : ButtonState()
    }

    private val eventsData = SingleLiveEvent<State>()
    val events: LiveData<State> = eventsData

    private val loadingStateData = MutableLiveData<ButtonState>(ButtonState.Enabled(R.string.apply_send_application_button))
    val loadingState: LiveData<ButtonState> = loadingStateData

    fun sendApplication(application: JobApplicationModel?, questionnaire: Questionnaire) {
        when {
            application == null -> eventsData.send(State.Navigation.Exit)
            !questionnaire.isComplete -> eventsData.send(State.Info(NotificationMessage(R.string.questionnaire_answer_all)))
            else -> send(application.copy(questions = questionnaire.questions, screeningAnswers = questionnaire.toScreeningAnswers()))
        }
    }

    private fun send(application: JobApplicationModel) {
        loadingStateData.value = ButtonState.Loading
        jobApplicationSender.send(application, {}, SendObserver(application))
    }

    private fun details(application: JobApplicationModel) = Details(
        title = resourcesRepository.getString(R.string.sc_apply_success_job, application.listing.title, application.listing.companyName),
        subtitle = resourcesRepository.getString(R.string.apply_screening_questions_answers_sent, application.screeningAnswers.orEmpty().size)
    )

    override fun onCleared() {
        jobApplicationSender.dispose()
        applyStatusChanger.dispose()
    }

    private inner class SendObserver(private val application: JobApplicationModel) : DisposableSingleObserver<JobApplicationSuccess>() {

        override fun onSuccess(result: JobApplicationSuccess) {
            val details = details(application)
            applyStatusChanger.changeApplyStatus(
                application.listing.id,
                application.listing.companyName,
                { status ->
                    loadingStateData.value = ButtonState.Enabled(R.string.apply_send_application_button)
                    eventsData.send(State.Navigation.Success(status, details))
                },
                {
                    loadingStateData.value = ButtonState.Enabled(R.string.apply_send_application_button)
                    eventsData.send(State.Navigation.Apply(details))
                }
            )
        }

        override fun onError(e: Throwable) {
            Logger.error(e)
            loadingStateData.value = ButtonState.Enabled(R.string.apply_send_application_button)
            val alreadyApplied = e is NetworkException && e.errorCode == "1001"
            eventsData.send(State.Error(if (alreadyApplied) R.string.error_sending_application_already_applied else R.string.error_sending_application))
        }
    }
}
