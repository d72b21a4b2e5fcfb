package com.stepstone.base.core.common.os

import android.content.res.Resources

/** The kind of device the app runs on. */
object DeviceType {

    private const val TABLET_SMALLEST_WIDTH_DP = 600

    /** True on a tablet: the smallest screen width is at least 600dp. */
    @JvmStatic
    fun isTablet(): Boolean =
        Resources.getSystem().configuration.smallestScreenWidthDp >= TABLET_SMALLEST_WIDTH_DP
}
