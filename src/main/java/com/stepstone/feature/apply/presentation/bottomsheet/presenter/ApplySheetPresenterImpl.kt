/*
 * Holds one apply status for the sheet and passes it to the attached view. A status arrives either
 * straight from the caller or from a stored read through GetAppliedStatusUseCase, and show records
 * it before telling the view. A failed save parks the status in the apply data's retryData so that
 * retryApply can send it again. cancelApply stops both use cases, while detachView stops only the
 * read.
 */
package com.stepstone.feature.apply.presentation.bottomsheet.presenter

import app.logging.Logger
import app.models.ApplyStatusModel
import applypresenter.ApplyPresenter
import applypresenter.ApplyView
import com.stepstone.base.common.entrypoint.SCApplyData
import com.stepstone.feature.apply.domain.interactor.GetAppliedStatusUseCase
import com.stepstone.feature.apply.domain.interactor.UpdateListingApplyStatusUseCase
import mvp.BasePresenter
import toothpick.InjectConstructor

/**
 * The [ApplyPresenter] of ApplyActivity: the status it holds comes from the activity (the apply
 * screens report it) or from the store, and is saved through [UpdateListingApplyStatusUseCase].
 */
@InjectConstructor
class ApplySheetPresenterImpl(
    private val getAppliedStatusUseCase: GetAppliedStatusUseCase,
    private val updateListingApplyStatusUseCase: UpdateListingApplyStatusUseCase
) : BasePresenter<ApplyView>(), ApplyPresenter {

    /**
     * Null until initialize finds a stored status or show runs, and getStatus returns it as it
     * stands.
     */
    private var status: ApplyStatusModel? = null

    override fun initialize(jobId: String) {
        // A stored status fills the field only while it is still null, so a status already shown
        // is not replaced. The view is not told of it here.
        getAppliedStatusUseCase.executeSingle(jobId, { stored ->
            if (status == null) status = stored
        }, { Logger.debug("No stored apply status for %s", jobId) })
    }

    override fun updateStatus(jobId: String, applyStatus: ApplyStatusModel?) {
        if (applyStatus != null) {
            show(applyStatus)
        } else {
            // Without a given status, the stored one is read. If none is stored, this only logs,
            // and both the field and the view stay unchanged.
            getAppliedStatusUseCase.executeSingle(jobId, { show(it) }, { Logger.debug("No stored apply status for %s", jobId) })
        }
    }

    override fun cancelApply() {
        getAppliedStatusUseCase.dispose()
        updateListingApplyStatusUseCase.dispose()
    }

    override fun saveApplyStatus(applyData: SCApplyData) {
        // With no status in applyData, nothing is saved and retryData keeps its current value.
        val applyStatus = applyData.applyStatus ?: return
        updateListingApplyStatusUseCase.executeCompletable(applyStatus, { applyData.retryData = null }, { error ->
            Logger.error(error)
            // A success clears retryData, and a failure stores the status there for retryApply.
            applyData.retryData = applyStatus
        })
    }

    override fun retryApply(jobId: String, retryData: ApplyStatusModel) {
        // Fills in a missing listing id. For example, retry data with a null listingServerId for
        // job "42" is saved with listingServerId "42". Retry data that already has an id is saved
        // as it is.
        val applyStatus = if (retryData.listingServerId == null) retryData.copy(listingServerId = jobId) else retryData
        // A success here shows the status, while a failure only logs and leaves retryData
        // untouched.
        updateListingApplyStatusUseCase.executeCompletable(applyStatus, { show(applyStatus) }, { Logger.error(it) })
    }

    override fun getStatus(): ApplyStatusModel? = status

    override fun onOrientationChanged(applyData: SCApplyData) {
        // Re-shows the status kept in applyData after rotation. A null status does nothing.
        applyData.applyStatus?.let { show(it) }
    }

    /** A save still running goes on after the sheet is gone, so that the status is kept. */
    override fun detachView() {
        getAppliedStatusUseCase.dispose()
        super.detachView()
    }

    private fun show(applyStatus: ApplyStatusModel) {
        // The status is recorded before the view is told, so getStatus has it even with no view
        // attached.
        status = applyStatus
        // A status that is neither finished nor pending is kept, but the view is not called.
        when {
            applyStatus.isFinished() -> view?.onApplyCompleted(applyStatus)
            applyStatus.isPending() -> view?.onApplyPending(applyStatus)
        }
    }
}
