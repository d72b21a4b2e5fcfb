/*
 * Holds recommendation lists in memory for one singleton instance: a replaceable top list, a
 * replaceable pending list and one appendable listing list, plus a limit and a syncing flag. Most
 * methods read or write just one of these. setNotificationsEnabled and refresh write preferences
 * and then push a Boolean into a BehaviorSubject, which replays the latest value to each new
 * observeSyncing subscriber.
 */
package com.stepstone.base.data.repository

import app.contracts.FeatureResolver
import app.features.FeatureFlag
import app.models.JobOffer
import app.repository.PreferencesStore
import app.repository.SavedListingsStore
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SCRecommendationsLocalRepositoryImpl
@Inject
constructor(
    private val featureResolver: FeatureResolver,
    private val preferencesRepository: PreferencesStore
) : SavedListingsStore {
    private var topRecommendations: List<JobOffer> = emptyList()
    private var pendingRecommendations: List<JobOffer> = emptyList()

    private val listingRecommendations = mutableListOf<JobOffer>()
    private var limit = 0
    private var syncing = false
    private val recommendationsSubject: Subject<Boolean> = BehaviorSubject.create()

    // Returns the live mutable list itself, so later saveListings, updateListing and clear calls
    // show through the returned reference.
    override fun getPendingListings(): List<JobOffer> = listingRecommendations

    // True only when the feature flag is on and topRecommendations is non-empty; the syncing field
    // plays no part here.
    override val isSyncing: Boolean
        get() = featureResolver.isEnabled(FeatureFlag.SHOW_LISTING_RECOMMENDER_ON_APPLY_SCREEN) && isPending()

    override fun setNotificationsEnabled(enabled: Boolean) {
        preferencesRepository.setFirstRun(enabled)
        // The preference is written first, then the value is emitted.
        recommendationsSubject.onNext(enabled)
    }

    override fun getSavedListings(): List<JobOffer> {
        return topRecommendations
    }

    override fun addListings(recommendations: List<JobOffer>) {
        topRecommendations = recommendations
    }

    override fun removeListings(recommendations: List<JobOffer>) {
        // Replaces pendingRecommendations with the given list, which isLoaded then reads.
        pendingRecommendations = recommendations
    }

    override fun saveListings(recommendations: List<JobOffer>) {
        // Appends the new items; items already in the list are kept, so the same listing can
        // appear twice.
        listingRecommendations.addAll(recommendations)
    }

    override fun clearListings() {
        topRecommendations = emptyList()
    }

    override fun getCount(): Int {
        return limit
    }

    override fun isLoaded(): Boolean =
        pendingRecommendations.isNotEmpty()


    override fun loadSavedListings(limit: Int) {
        this.limit = limit
    }

    override fun reload() {
        pendingRecommendations = emptyList()

    }

    override fun setSyncing(syncing: Boolean) {
        this.syncing = syncing
    }

    override fun isPending(): Boolean = topRecommendations.isNotEmpty()

    override fun refresh() {
        preferencesRepository.clear()
        recommendationsSubject.onNext(false)
    }

    // Reports the flag that setSyncing stored.
    override fun hasSavedListings(): Boolean = syncing

    override fun clear() {
        listingRecommendations.clear()
    }

    override fun updateListing(listingListItemModel: JobOffer) {
        // Replaces every entry with a matching id, not only the first; setting an element in place
        // leaves the list's size unchanged during the loop.
        var i = 0
        for (listing in listingRecommendations) {
            if (listing.id == listingListItemModel.id) {
                listingRecommendations[i] = listingListItemModel
            }
            i++
        }
    }

    override fun isDirty(): Boolean = listingRecommendations.isNotEmpty()

    override fun observeSyncing(): Observable<Boolean> {
        return recommendationsSubject
    }

    override fun getListingById(listingId: String): JobOffer? {
        // Returns only the first entry with this id, or null when none matches.
        return listingRecommendations.firstOrNull { listing -> listing.id == listingId }
    }
}
