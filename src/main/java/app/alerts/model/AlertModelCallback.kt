package app.alerts.model

import com.stepstone.base.domain.model.SCAlertModel
import io.reactivex.Completable
import usecase.SaveAttachmentsExtensions

/**
 * Fixes SaveAttachmentsExtensions to SCAlertModel under its own type name.
 */
interface AlertModelCallback : SaveAttachmentsExtensions<SCAlertModel> {

    // The Completable that execute() would run, for callers that chain it into their own
    fun buildUseCaseObservable(params: SCAlertModel?): Completable
}
