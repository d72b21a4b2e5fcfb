/*
 * Loads a listing's screening questions in one blocking call, made when the observable is
 * subscribed. The factory builds the request, the request manager executes it, and the body's
 * questions become QuestionModels inside CallResult.Success. Scheduling is left to the
 * ObservableUseCase base.
 */
package com.stepstone.questionnaire.domain.interactor

import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import com.stepstone.base.util.rx.SCRxFactory
import com.stepstone.questionnaire.domain.model.form.QuestionModel
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Observable
import state.CallResult
import toothpick.InjectConstructor
import usecase.ObservableUseCase

/** Loads the screening questions of a listing from the server; a failure comes as [CallResult.Error]. */
@InjectConstructor
class GetScreeningQuestionsUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val requestManager: SCNetworkRequestManager,
    private val requestFactory: SCRequestFactory
) : ObservableUseCase<CallResult<List<QuestionModel>>, GetScreeningQuestionsUseCase.Request>(threadExecutor, postExecutionThread, rxFactory) {

    data class Request(val listingId: String)

    override fun buildUseCaseObservable(params: Request?): Observable<CallResult<List<QuestionModel>>> =
        Observable.fromCallable<CallResult<List<QuestionModel>>> {
            /**
             * A null params throws here, so it reaches the caller as CallResult.Error, just like a
             * failed request.
             */
            val response = requestManager.execute(requestFactory.createScreeningQuestionsRequest(requireNotNull(params).listingId))
            /**
             * No body or no question list gives Success with an empty list, and the order follows
             * the server's.
             */
            CallResult.Success(response.body?.questions.orEmpty().map { QuestionModel(it.id, it.text, it.type) })
        }.onErrorReturn { CallResult.Error(it) }
}
