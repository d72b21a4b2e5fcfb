package app.alerts.model

import com.stepstone.base.domain.model.SCAlertModel
import io.reactivex.Completable
import usecase.SaveAttachmentsExtensions

/**
 * Same parameterisation as AlertModelCallback, yet a separate, non-interchangeable type.
 */
interface AlertModelListener : SaveAttachmentsExtensions<SCAlertModel> {

    // The Completable that execute() would run, for callers that chain it into their own
    fun buildUseCaseObservable(params: SCAlertModel?): Completable
}
