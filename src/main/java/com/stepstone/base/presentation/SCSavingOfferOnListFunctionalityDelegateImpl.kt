/*
 * Toggles an offer's saved state through separate save and unsave use cases and reports each
 * success to one registered listener. subscribeSavedOffers has to run first, because it sets the
 * lateinit listener and tracking source that changeOfferSavedStatus and the observers use. It also
 * starts observing updated saved jobs and forwards each emitted Listing to onStatusLoaded.
 * savingOfferIds is shared between a request and its observer as a per-offer lock. release
 * disposes all three use cases.
 */
package com.stepstone.base.presentation

import app.logging.Logger
import app.models.JobOffer
import app.models.Listing
import app.models.OfferSaveRequest
import app.analytics.ScreenCallback
import app.tracking.TrackingSource
import com.stepstone.base.domain.interactor.SCGetUpdatedSavedJobUseCase
import com.stepstone.base.domain.interactor.SCSaveOfferUseCase
import com.stepstone.base.domain.interactor.SCUnsaveOfferUseCase
import com.stepstone.base.util.rx.CompletableCallback as ResultCompletableObserver
import com.stepstone.base.util.rx.BaseObserver as ResultObserver
import toothpick.InjectConstructor

@InjectConstructor
class SCSavingOfferOnListFunctionalityDelegateImpl(private val saveOfferUseCase: SCSaveOfferUseCase,
                                                   private val unSaveOfferUseCase: SCUnsaveOfferUseCase,
                                                   private val getUpdatedSavedJobUseCase: SCGetUpdatedSavedJobUseCase) : OfferSavedStatusHandler {

    /**
     * Ids with a save or unsave in flight; each is added before the use case runs and removed by
     * its observer on success or error.
     */
    private var savingOfferIds = HashSet<String>()
    private lateinit var savingOfferEventsListener: OfferSavedStatusHandler.OfferSavedStatusCallback
    /**
     * Starts at -1 and rises by one for each accepted request, so the first request makes it 0 and
     * the third makes it 2; it is passed to the listener and never lowered.
     */
    private var lastPosition = -1
    private lateinit var savingInfoTrackingSource: TrackingSource

    override fun changeOfferSavedStatus(listing: JobOffer, position: Int, screenCallback: ScreenCallback?) {
        // A second toggle of an offer whose request is still pending is ignored.
        if (isSavable(listing)) {
            listing?.let { listing ->
                savingOfferIds.add(listing.id)
                lastPosition++
                if (listing.isSaved) {
                    // The observer gets the copy with isSaved flipped, so the listener sees the
                    // new state.
                    val toUnsave = listing.copy(isSaved = listing.isSaved.not())
                    unSaveOfferUseCase.execute(
                            UnsaveOfferObserver(toUnsave, position),
                            OfferSaveRequest(toUnsave, screenCallback, savingInfoTrackingSource))
                } else {
                    val toSave = listing.copy(isSaved = listing.isSaved.not())
                    saveOfferUseCase.execute(
                            SaveOfferObserver(toSave, position),
                            OfferSaveRequest(toSave, screenCallback, savingInfoTrackingSource))
                }
            }
        }
    }

    /**
     * Default arguments give TrackingSource.Default and null filterIds; a repeat call replaces the
     * listener and source and starts another execution.
     */
    fun subscribeSavedOffers(savingOfferEventsListener: OfferSavedStatusHandler.OfferSavedStatusCallback,
                             trackingSource: TrackingSource = TrackingSource.Default,
                             filterIds: List<String>? = null) {
        this.savingOfferEventsListener = savingOfferEventsListener
        savingInfoTrackingSource = trackingSource
        getUpdatedSavedJobUseCase.execute(ListingObserver(), filterIds)
    }

    fun release() {
        saveOfferUseCase.dispose()
        unSaveOfferUseCase.dispose()
        getUpdatedSavedJobUseCase.dispose()
    }

    private fun isSavable(listing: JobOffer?) = listing != null && savingOfferIds.contains(listing.id).not()

    /**
     * onComplete notifies the listener before freeing the id, while onError only frees it, so the
     * listener hears only about successful changes.
     */
    inner class SaveOfferObserver(private val listing: JobOffer, private val position: Int) : ResultCompletableObserver() {
        override fun onError(e: Throwable) {
            Logger.logError(e, "Could not save an offer!: ${listing.id}")
            savingOfferIds.remove(listing.id)
        }

        override fun onComplete() {
            savingOfferEventsListener.onStatusChanged(listing, position, lastPosition)
            savingOfferIds.remove(listing.id)
        }
    }

    inner class UnsaveOfferObserver(private val listing: JobOffer, private val position: Int) : ResultCompletableObserver() {
        override fun onError(e: Throwable) {
            Logger.logError(e, "Could not unsave offer!: ${listing.id}")
            savingOfferIds.remove(listing.id)
        }

        override fun onComplete() {
            savingOfferEventsListener.onStatusChanged(listing, position, lastPosition)
            savingOfferIds.remove(listing.id)
        }
    }

    inner class ListingObserver : ResultObserver<Listing>() {
        override fun onNext(listing: Listing) {
            savingOfferEventsListener.onStatusLoaded(listing)
        }
    }

    companion object
}
