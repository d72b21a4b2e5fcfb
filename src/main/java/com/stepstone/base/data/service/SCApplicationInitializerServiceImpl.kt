package com.stepstone.base.data.service

import app.contracts.ApplicationInitializerService
import app.contracts.InitializationParams
import app.repository.PreferencesStore
import app.repository.TrackingIdRepository
import com.stepstone.base.core.common.os.SCDateProvider
import io.reactivex.Completable
import toothpick.InjectConstructor

/**
 * Start-up housekeeping before the first screen: drops a campaign id (CID) that has expired and
 * records the run (the first run's time, then every start's).
 */
@InjectConstructor
class SCApplicationInitializerServiceImpl(
    private val trackingIdRepository: TrackingIdRepository,
    private val preferencesStore: PreferencesStore,
    private val dateProvider: SCDateProvider
) : ApplicationInitializerService {

    override fun initialize(params: InitializationParams): Completable =
        trackingIdRepository.clearCIDIfExpired()
            .andThen(Completable.fromAction { recordRun() })

    private fun recordRun() {
        val now = dateProvider.currentTimeMillis()
        if (preferencesStore.isFirstRun()) {
            preferencesStore.createdAt(now)
            preferencesStore.setFirstRun(false)
        }
        preferencesStore.setLastRun(now)
    }
}
