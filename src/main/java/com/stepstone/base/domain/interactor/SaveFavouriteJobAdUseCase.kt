/*
 * Validates a job ad and stores it as a favourite inside withContext. A blank server ID, or a null
 * or blank country code, throws IllegalArgumentException before the repository is touched.
 * Otherwise the repository creates a favourite record, and the ad is saved together with that
 * record.
 */
package com.stepstone.base.domain.interactor

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.JobAd
import repository.FavouritesRepository

class SaveFavouriteJobAdUseCase @Inject internal constructor(private val favouritesRepository: FavouritesRepository) {

    suspend fun execute(jobAd: JobAd) =
        withContext(Dispatchers.b()) {
            if (jobAd.serverId.isBlank()) {
                throw IllegalArgumentException("Job Ad ID cannot be empty")
            }

            if (jobAd.countryCode.isNullOrBlank()) {
                throw IllegalArgumentException("Country code cannot be empty")
            }

            val favouriteRecord = favouritesRepository.createFavouriteRecord(jobAd)
            favouritesRepository.saveFavourite(jobAd, favouriteRecord)
        }
}
