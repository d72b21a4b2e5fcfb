package com.stepstone.base.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import filterstates.LoadStateContext
import filterstates.RefreshStateContext
import filterstates.StateManager

/**
 * Local service that keeps the search filters of the device: a bound client starts a load of the
 * stored filters or a refresh from the server through its binder. The outcome is posted on the
 * event bus (FiltersSuccessEvent / FiltersErrorEvent).
 */
class SCFiltersService : Service() {

    private val stateManager = StateManager()

    private val binder = FiltersBinder()

    override fun onBind(intent: Intent?): IBinder = binder

    inner class FiltersBinder : Binder() {

        /** Downloads the filters anew and stores them. */
        fun updateFilters() = stateManager.addState(RefreshStateContext(stateManager))

        /** Reads the stored filters; when none are stored yet, downloads them first. */
        fun loadFilters() = stateManager.addState(LoadStateContext(stateManager))
    }
}
