package flipper

import android.app.Application

/** Sets up the debug inspector of development builds. */
interface FlipperConfiguration {

    fun initialize(application: Application)
}
