package com.stepstone.base.data.service

import app.contracts.AppRatingService
import app.repository.AppConfig
import app.repository.PreferencesStore
import app.repository.TrackingIdRepository
import com.stepstone.base.core.common.os.SCDateProvider
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Asks for a rating when rating is on, the user's tracked visit is complete (CID satisfied) and the
 * last prompt (or the install) is at least [PROMPT_INTERVAL_DAYS] days ago. Each prompt and each
 * successful rating restart that interval.
 */
class SCAppRatingServiceImpl(
    private val appConfig: AppConfig,
    private val preferencesStore: PreferencesStore,
    private val dateProvider: SCDateProvider,
    private val trackingIdRepository: TrackingIdRepository
) : AppRatingService {

    override fun shouldShowPrompt(): Single<Boolean> {
        if (!appConfig.isOfferTitlesShownInMultipleOfferPushes() || !isIntervalOver()) {
            return Single.just(false)
        }
        return trackingIdRepository.isCIDSatisfied()
            .doOnSuccess { show -> if (show) preferencesStore.setLastPrompt(dateProvider.currentTimeMillis()) }
    }

    override fun onAppRatingSuccessful() {
        preferencesStore.setLastPrompt(dateProvider.currentTimeMillis())
    }

    private fun isIntervalOver(): Boolean {
        val since = maxOf(preferencesStore.getLastPrompt(), preferencesStore.getInstallTime())
        return dateProvider.currentTimeMillis() - since >= TimeUnit.DAYS.toMillis(PROMPT_INTERVAL_DAYS)
    }

    private companion object {
        const val PROMPT_INTERVAL_DAYS = 30L
    }
}
