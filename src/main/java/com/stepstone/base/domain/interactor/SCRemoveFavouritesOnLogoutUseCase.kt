/*
 * Removes favourites on logout by returning the Completable from LogoutUseCase.logout, with
 * threading from the CompletableUseCase base.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable
import app.repository.LogoutUseCase
import toothpick.InjectConstructor
import usecase.CompletableUseCase

@InjectConstructor
class SCRemoveFavouritesOnLogoutUseCase(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        rxFactory: SCRxFactory,
        private val favouritesRemoveRepository: LogoutUseCase
) : CompletableUseCase<Boolean?>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * A null flag is passed to logout as false, so only an explicit true reaches the repository as
     * true.
     */
    override fun buildUseCaseObservable(params: Boolean?): Completable {
        return favouritesRemoveRepository.logout(params ?: false)
    }
}
