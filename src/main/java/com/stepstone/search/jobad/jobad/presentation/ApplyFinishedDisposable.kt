/*
 * Unregisters an ApplyFinishedReceiver from the LocalBroadcastManager of the stored context when
 * Compose disposes the effect that returned this object.
 */
package com.stepstone.search.jobad.jobad.presentation

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class ApplyFinishedDisposable(
    private val context: Context,
    private val receiver: ApplyFinishedReceiver,
) : DisposableEffectResult {

    override fun dispose() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }
}
