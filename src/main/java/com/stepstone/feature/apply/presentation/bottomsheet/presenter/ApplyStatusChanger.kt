package com.stepstone.feature.apply.presentation.bottomsheet.presenter

import app.logging.Logger
import app.models.ApplyStatusModel
import com.stepstone.feature.apply.domain.interactor.GetAppliedStatusUseCase
import com.stepstone.feature.apply.domain.interactor.UpdateListingApplyStatusUseCase
import toothpick.InjectConstructor

private const val FINISHED = "FINISHED"

/**
 * Stores the apply status the apply screens report (a sent native application is FINISHED, an
 * embedded or external one as the listing gives it) and reads back a listing's stored status.
 */
@InjectConstructor
class ApplyStatusChanger(
    private val updateListingApplyStatusUseCase: UpdateListingApplyStatusUseCase,
    private val getAppliedStatusUseCase: GetAppliedStatusUseCase
) {

    /** The application to [listingServerId] was sent: the job counts as applied from now on. */
    fun changeApplyStatus(
        listingServerId: String,
        companyName: String,
        success: (ApplyStatusModel) -> Unit,
        error: () -> Unit
    ) {
        Logger.debug("Application to %s (%s) sent", listingServerId, companyName)
        changeStatus(null, ApplyStatusModel(listingServerId, System.currentTimeMillis().toString(), FINISHED), success, error)
    }

    fun changeStatus(
        utmInfo: String?,
        applyStatus: ApplyStatusModel,
        success: (ApplyStatusModel) -> Unit,
        error: () -> Unit
    ) {
        Logger.debug("Saving apply status %s of %s (utm %s)", applyStatus.state, applyStatus.listingServerId, utmInfo)
        updateListingApplyStatusUseCase.executeCompletable(applyStatus, { success(applyStatus) }, {
            Logger.error(it)
            error()
        })
    }

    /** A known status is handed on as it is; else the stored one, when there is one. */
    fun updateStatus(listingServerId: String, applyStatusModel: ApplyStatusModel?, callback: (ApplyStatusModel) -> Unit) {
        if (applyStatusModel != null) {
            callback(applyStatusModel)
        } else {
            getAppliedStatusUseCase.executeSingle(listingServerId, callback, { Logger.debug("No stored apply status for %s", listingServerId) })
        }
    }

    fun dispose() {
        updateListingApplyStatusUseCase.dispose()
        getAppliedStatusUseCase.dispose()
    }
}
