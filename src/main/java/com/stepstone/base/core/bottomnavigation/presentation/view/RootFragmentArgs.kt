/*
 * Typed arguments for the six tab root fragments. Each class reads the same appEntrySource key
 * from a Bundle.
 */
package com.stepstone.base.core.bottomnavigation.presentation.view

import android.os.Bundle
import androidx.navigation.NavArgs

// The arguments of the tabs' root fragments, as their navigation graphs (res/xml/bottom_navigation_*)
// declare them: appEntrySource, the place the app was entered from ("" when unknown). navArgs()
// reads them through each class's static fromBundle.

private const val APP_ENTRY_SOURCE = "appEntrySource"

/**
 * Being a data class, two instances with the same source compare equal.
 */
data class ResultListRootFragmentArgs(val appEntrySource: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ResultListRootFragmentArgs(bundle.getString(APP_ENTRY_SOURCE, ""))
    }
}

/**
 * Same shape and default as ResultListRootFragmentArgs.
 */
data class DiscoverRootFragmentArgs(val appEntrySource: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = DiscoverRootFragmentArgs(bundle.getString(APP_ENTRY_SOURCE, ""))
    }
}

/**
 * Same shape and default as ResultListRootFragmentArgs.
 */
data class MyJobsRootFragmentArgs(val appEntrySource: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = MyJobsRootFragmentArgs(bundle.getString(APP_ENTRY_SOURCE, ""))
    }
}

/**
 * Same shape and default as ResultListRootFragmentArgs.
 */
data class AlertsRootFragmentArgs(val appEntrySource: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AlertsRootFragmentArgs(bundle.getString(APP_ENTRY_SOURCE, ""))
    }
}

/**
 * Same shape and default as ResultListRootFragmentArgs.
 */
data class SettingsRootFragmentArgs(val appEntrySource: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SettingsRootFragmentArgs(bundle.getString(APP_ENTRY_SOURCE, ""))
    }
}

/**
 * Same shape and default as ResultListRootFragmentArgs.
 */
data class ProfileRootFragmentArgs(val appEntrySource: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ProfileRootFragmentArgs(bundle.getString(APP_ENTRY_SOURCE, ""))
    }
}
