/*
 * Returns the full list of selectable language items from the language selection repository. This
 * use case takes no input and adds no processing of its own: the repository's Single is returned
 * as it is.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.domain.model.SCLanguageItemModel
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Single
import app.repository.LanguageSelectionRepository
import toothpick.InjectConstructor
import usecase.SingleUseCase

@InjectConstructor
class SCGetLanguagesUseCase(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        rxFactory: SCRxFactory,
        private val languagesRepository: LanguageSelectionRepository
) : SingleUseCase<List<SCLanguageItemModel>, Unit>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * The Unit param is never read, so a null param is fine.
     */
    public override fun buildUseCaseSingle(params: Unit?): Single<List<SCLanguageItemModel>> {
        return languagesRepository.getLanguages()
    }
}
