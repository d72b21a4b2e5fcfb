/*
 * Passes an Int to LanguageSelectionRepository.deleteLanguage and returns its Completable, turning
 * a missing Int into an erroring Completable.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Completable
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.CompletableUseCase
import toothpick.InjectConstructor
import app.repository.LanguageSelectionRepository

@InjectConstructor
class SCDeleteLanguagesUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val userLanguagesRepository: LanguageSelectionRepository
) : CompletableUseCase<Int>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: Int?): Completable =
        when {
            // Null yields Completable.error instead of a thrown exception, so the caller sees the
            // failure at subscription. Every non-null Int goes to the repository unchecked.
            params == null -> Completable.error(IllegalArgumentException("params must be provided"))
            else -> userLanguagesRepository.deleteLanguage(params)
        }
}
