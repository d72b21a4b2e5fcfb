package com.stepstone.base.util.googleplay

import android.app.Activity
import android.app.Application
import com.google.android.gms.common.GoogleApiAvailability
import toothpick.InjectConstructor

@InjectConstructor
class SCGoogleApiAvailability(private val application: Application) {

    private val googleApiAvailability: GoogleApiAvailability
        get() = GoogleApiAvailability.getInstance()

    /**
     * A ConnectionResult code: SUCCESS when Google Play services can be used.
     */
    fun isGooglePlayServicesAvailable(): Int = googleApiAvailability.isGooglePlayServicesAvailable(application)

    /**
     * Shows the system dialog that lets the user install, update or enable Google Play services.
     * Nothing is shown when the problem can't be resolved by the user.
     */
    fun showErrorDialog(activity: Activity) {
        googleApiAvailability.getErrorDialog(activity, isGooglePlayServicesAvailable(), REQUEST_CODE_RESOLVE_ERROR)?.show()
    }

    private companion object {
        const val REQUEST_CODE_RESOLVE_ERROR = 9000
    }
}
