/*
 * Looks up language autosuggestions for a LanguageSuggestion query in the language selection
 * repository. The only logic of its own is rejecting a missing query. Otherwise, the repository's
 * Single is returned unchanged to the SingleUseCase base.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.domain.model.SCLanguageAutosuggestionModel
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Single
import app.models.LanguageSuggestion
import app.repository.LanguageSelectionRepository
import toothpick.InjectConstructor
import usecase.SingleUseCase

@InjectConstructor
class SCGetLanguagesAutosuggestionUseCase(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        rxFactory: SCRxFactory,
        private val languagesRepository: LanguageSelectionRepository
) : SingleUseCase<List<SCLanguageAutosuggestionModel>, LanguageSuggestion>(threadExecutor, postExecutionThread, rxFactory) {

    public override fun buildUseCaseSingle(params: LanguageSuggestion?): Single<List<SCLanguageAutosuggestionModel>> {
        // A null query produces an error Single, and the repository is not called.
        if (params == null) {
            return Single.error(IllegalArgumentException("params must be provided"))
        }

        return languagesRepository.fetchLanguageAutosuggestions(params)
    }
}
