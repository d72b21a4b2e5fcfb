package com.stepstone.base.core.common.os

import android.os.Build
import toothpick.InjectConstructor

/** What the device's Android version allows. */
@InjectConstructor
class SCDeviceApiLevelUtil {

    /** Before Android 10 a download into the shared Downloads folder needs the write-storage permission. */
    fun isStoragePermissionNeededForDownload(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
}
