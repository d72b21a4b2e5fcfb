/*
 * Saves one SCLanguageItemModel through LanguageSelectionRepository.saveLanguage as a Completable,
 * and rejects a missing item with an error.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.domain.model.SCLanguageItemModel
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Completable
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.CompletableUseCase
import toothpick.InjectConstructor
import app.repository.LanguageSelectionRepository

@InjectConstructor
class SCCreateLanguagesUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val userLanguagesRepository: LanguageSelectionRepository
) : CompletableUseCase<SCLanguageItemModel>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: SCLanguageItemModel?): Completable =
        when {
            // With null params the repository is not called; the subscriber receives an
            // IllegalArgumentException through the Completable instead of a thrown exception.
            params == null -> Completable.error(IllegalArgumentException("params must be provided"))
            else -> userLanguagesRepository.saveLanguage(params)
        }
}
