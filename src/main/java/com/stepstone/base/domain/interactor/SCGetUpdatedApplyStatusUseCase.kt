/*
 * Turns apply-status change events into freshly read apply-status models. Events from the
 * repository stream are filtered by listing id. Each remaining event's apply-status id is then
 * looked up in the repository and emitted as an Optional. A lookup error becomes an empty
 * Optional, so one failed read does not end the stream.
 */
package com.stepstone.base.domain.interactor

import java.util.Optional
import com.stepstone.base.util.rx.SCRxFactory
import app.events.ApplyStatusChangedEvent
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import app.models.ApplyStatusModel
import app.repository.ApplyStatusRepository
import usecase.ObservableUseCase

class SCGetUpdatedApplyStatusUseCase @Inject constructor(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val applyStatusRepository: ApplyStatusRepository
) : ObservableUseCase<Optional<ApplyStatusModel>, String?>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * flatMapSingle runs one lookup per event and emits each result as it finishes, so with
     * overlapping lookups the output order can differ from the event order.
     */
    override fun buildUseCaseObservable(params: String?): Observable<Optional<ApplyStatusModel>> =
        applyStatusRepository.observeApplyStatuses()
            .filter { matchesListing(it, params) }
            .flatMapSingle { getUpdatedApplyStatus(it) }

    private fun getUpdatedApplyStatus(applyStatusChangedEvent: ApplyStatusChangedEvent): Single<Optional<ApplyStatusModel>> =
        getApplyStatusFromDatabase(applyStatusChangedEvent.applyStatusId())
            .map { it.toApplyStatus() }
            .onErrorReturn { emptyApplyStatus() }

    // A null listing id lets the changes of every listing through.
    private fun matchesListing(applyStatusChangedEvent: ApplyStatusChangedEvent, listingServerId: String?): Boolean =
        listingServerId.isNull() || applyStatusChangedEvent.idEquals(listingServerId)

    /**
     * Compares the given id with the event's offerId; matchesListing only reaches this after its
     * null check has failed.
     */
    private fun ApplyStatusChangedEvent.idEquals(id: String?) = id == offerId()

    private fun String?.isNull(): Boolean = this == null

    private fun getApplyStatusFromDatabase(applyStatusId: Int) = applyStatusRepository.getApplyStatus(applyStatusId)

    /**
     * A found model is wrapped with Optional.of, and emptyApplyStatus supplies Optional.empty as the other value.
     */
    private fun ApplyStatusModel.toApplyStatus(): Optional<ApplyStatusModel> = Optional.of(this)

    private fun emptyApplyStatus(): Optional<ApplyStatusModel> = Optional.empty()
}
