/*
 * Builds the Completable that stores a language code through the repository and then broadcasts
 * the change. The executors and factory are only handed to CompletableUseCase.
 */
package com.stepstone.feature.settings.domain.interactor

import app.contracts.SendBroadcastService
import app.repository.LanguageRepository
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable
import usecase.CompletableUseCase

/**
 * Stores the chosen language code, then tells the app the language changed.
 */
class SCSetLanguageSettingsUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val languageRepository: LanguageRepository,
    private val sendBroadcastService: SendBroadcastService
) : CompletableUseCase<String>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * A null code gives an error without touching the repository.
     */
    override fun buildUseCaseObservable(params: String?): Completable =
        params?.let {
            // fromAction delays the broadcast until the store completes, and a failed store skips
            // it.
            languageRepository.setLanguage(it)
                .andThen(Completable.fromAction { sendBroadcastService.sendLanguageChanged() })
        } ?: Completable.error(IllegalArgumentException("No language code given"))
}
