/*
 * Keeps the chips of one work-preference list: entries read from the repository are shown as
 * loaded chips, followed by chips for entries still being added. loadInitialData must be called
 * first, because it sets the type and configuration that every other method reads, subscribes to
 * the repository's list and triggers a reload. Adding keeps a loading chip in pendingChips until
 * the repository call finishes, while deleting goes straight to the repository. Each change
 * rebuilds the whole list in publishChips, which posts the chips and the matching button text.
 */
package com.stepstone.feature.profile.presentation.workpreferences.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.contracts.FeatureResolver
import autocomplete.AutoCompleteParams
import com.stepstone.base.domain.model.JobDetailsModel
import com.stepstone.base.util.rx.SCRxFactory
import com.stepstone.feature.profile.data.repository.WorkPreferencesRepositoryImpl
import com.stepstone.feature.profile.presentation.chip.ChipModel
import com.stepstone.feature.profile.presentation.chip.ChipStatus
import com.stepstone.feature.profile.presentation.workpreferences.WorkPreferencesConfiguration
import com.stepstone.feature.profile.presentation.workpreferences.WorkPreferencesConfigurationFactory
import com.stepstone.feature.profile.presentation.workpreferences.WorkPreferencesType
import com.stepstone.feature.profile.utils.ChipModelFactory
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import livedata.SingleLiveEvent
import timber.log.Timber
import toothpick.InjectConstructor

/**
 * One work-preference list of the profile (job titles or locations): the saved entries as chips,
 * entries being saved as loading chips, adding from the autocomplete picker and deleting.
 */
@InjectConstructor
class WorkPreferencesViewModel(
    private val repository: WorkPreferencesRepositoryImpl,
    private val configurationFactory: WorkPreferencesConfigurationFactory,
    private val chipModelFactory: ChipModelFactory,
    private val featureResolver: FeatureResolver,
    private val rxFactory: SCRxFactory
) : ViewModel() {

    sealed class Event {
        object UnableToDelete : Event()
        class Navigate(val destination: AutoCompleteParams) : Event()
    }

    val chips = MutableLiveData<List<ChipModel>>(emptyList())
    val chipActions = SingleLiveEvent<Event>()
    val buttonText = MutableLiveData<Int>()

    lateinit var type: WorkPreferencesType
        private set
    lateinit var configuration: WorkPreferencesConfiguration
        private set

    private val disposables = CompositeDisposable()
    private var savedItems: List<JobDetailsModel> = emptyList()
    private var pendingChips: List<ChipModel> = emptyList()

    fun isWorkPreferencesVisible(): Boolean = featureResolver.isWorkPreferencesSectionEnabled()

    /** Follows the list of [type] and asks the server for the current work preferences; later calls do nothing. */
    fun loadInitialData(type: WorkPreferencesType) {
        // A fragment of the same type that shares this instance calls this again. Returning early
        // keeps a single subscription and keeps the first type.
        if (::type.isInitialized) return
        this.type = type
        // Configuration must be set before publishChips runs, because publishChips reads it for
        // the button text.
        configuration = when (type) {
            WorkPreferencesType.JOB_TITLE -> configurationFactory.createJobTitleConfiguration()
            WorkPreferencesType.JOB_LOCATION -> configurationFactory.createLocationConfiguration()
        }
        // Publishes the empty list at once, so the button shows the no-items text before the
        // repository answers.
        publishChips()
        disposables.add(
            observeItems().subscribe({ items ->
                savedItems = items
                publishChips()
            }, { error -> Timber.w(error, "Work preferences could not be observed") })
        )
        reload()
    }

    /** The picker's answer: saved as a new entry, shown as a loading chip until the server has it. */
    fun selectAutoSuggestItem(name: String) {
        val chip = chipModelFactory.createChipModel(name)
        // Pending chips are appended after saved ones. With two saved entries and one pending,
        // three chips show and the has-items text is used.
        pendingChips = pendingChips + chip
        publishChips()
        // ignoreElement drops the returned model, so the new entry appears as a loaded chip only
        // through the observed list. doFinally removes the loading chip on success and on error
        // alike.
        disposables.add(
            addItem(name)
                .ignoreElement()
                .andThen(repository.clearSavedJobs())
                .subscribeOn(rxFactory.ioScheduler)
                .doFinally { onPendingChipDone(chip) }
                .subscribe({ Timber.d("Work preference added") }, { error -> Timber.w(error, "Work preference not added") })
        )
    }

    /** A tap on a chip opens the picker, to add another entry next to it. */
    fun addChip(chip: ChipModel) {
        chipActions.value = Event.Navigate(configuration.defaults.autoCompleteParams)
    }

    fun onAddButtonClicked() {
        chipActions.value = Event.Navigate(configuration.defaults.autoCompleteParams)
    }

    /** Only saved entries can be deleted; one still being saved has no server id yet. */
    fun removeChip(chip: ChipModel) {
        // An id such as "42" becomes 42; any text that is not an integer yields null, and that
        // chip cannot be deleted.
        val id = chip.id.toIntOrNull()
        if (chip.status == ChipStatus.LOADING || id == null) {
            chipActions.value = Event.UnableToDelete
            return
        }
        disposables.add(
            deleteItem(id)
                .andThen(repository.clearSavedJobs())
                .subscribeOn(rxFactory.ioScheduler)
                .subscribe({ Timber.d("Work preference deleted") }, { error ->
                    Timber.w(error, "Work preference not deleted")
                    // The subscription runs on the io scheduler with no switch back, so the error
                    // arrives off the main thread and must be posted rather than set.
                    chipActions.postValue(Event.UnableToDelete)
                })
        )
    }

    private fun reload() {
        disposables.add(
            repository.clearSavedJobs()
                .subscribeOn(rxFactory.ioScheduler)
                .subscribe({ Timber.d("Work preferences loaded") }, { error -> Timber.w(error, "Work preferences not loaded") })
        )
    }

    // The repository keeps job titles under the "all jobs" and locations under the "saved jobs" names.
    private fun observeItems(): Observable<List<JobDetailsModel>> = when (type) {
        WorkPreferencesType.JOB_TITLE -> repository.observeAllJobs()
        WorkPreferencesType.JOB_LOCATION -> repository.observeSavedJobs()
    }

    private fun addItem(name: String): Single<JobDetailsModel> = when (type) {
        WorkPreferencesType.JOB_TITLE -> repository.getJobByTitle(name)
        WorkPreferencesType.JOB_LOCATION -> repository.getJobByName(name)
    }

    private fun deleteItem(id: Int): Completable = when (type) {
        WorkPreferencesType.JOB_TITLE -> repository.saveJob(id)
        WorkPreferencesType.JOB_LOCATION -> repository.removeSavedJob(id)
    }

    /**
     * Called from doFinally on the io scheduler, so it is synchronized together with publishChips.
     */
    @Synchronized
    private fun onPendingChipDone(chip: ChipModel) {
        pendingChips = pendingChips - chip
        publishChips()
    }

    @Synchronized
    private fun publishChips() {
        val shown = savedItems.map { ChipModel(it.name, ChipStatus.LOADED, it.id.toString()) } + pendingChips
        // postValue lets this run from any thread. If several posts arrive before the main thread
        // runs, only the last list is delivered, and it still holds every chip.
        chips.postValue(shown)
        buttonText.postValue(buttonTextFor(shown))
    }

    @StringRes
    private fun buttonTextFor(shown: List<ChipModel>): Int =
        if (shown.isEmpty()) configuration.noItems else configuration.hasItems

    override fun onCleared() {
        // clear disposes the list observer and every add, delete or reload still running.
        disposables.clear()
        super.onCleared()
    }
}
