package com.stepstone.feature.apply.presentation.bottomsheet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.jobapplication.model.JobApplicationModel
import com.stepstone.base.common.entrypoint.SCApplyTypeDetails
import livedata.SingleLiveEvent
import toothpick.InjectConstructor

/**
 * Shared by ApplyActivity and the screens of its sheet (taken from the activity's store): holds
 * the apply type details the activity was started with and carries the screens' requests to the
 * activity.
 */
@InjectConstructor
class ApplySharedViewModel : ViewModel() {

    sealed class Event {
        object Finish : Event()
        object Back : Event()
    }

    private val eventsData = SingleLiveEvent<Event>()
    val events: LiveData<Event> = eventsData

    private lateinit var details: SCApplyTypeDetails

    /** Throws while the activity has not set the details yet. */
    val applyTypeDetails: SCApplyTypeDetails
        get() = details

    /** The application the native form prepared, which the screening questions' answers complete. */
    var jobApplicationModel: JobApplicationModel? = null
        private set

    fun setJobApplicationModel(jobApplicationModel: JobApplicationModel) {
        this.jobApplicationModel = jobApplicationModel
    }

    fun setApplyTypeDetails(applyTypeDetails: SCApplyTypeDetails) {
        details = applyTypeDetails
    }

    /** Asks the activity to close the sheet, delivering the apply result. */
    fun closeApply() {
        eventsData.send(Event.Finish)
    }
}
