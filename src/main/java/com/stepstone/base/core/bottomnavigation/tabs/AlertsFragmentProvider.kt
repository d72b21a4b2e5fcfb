package com.stepstone.base.core.bottomnavigation.tabs

import com.stepstone.base.common.fragment.SCFragment

/** Creates the root fragment of the home screen's Alerts tab; [appEntranceSource] is where the app was entered from. */
interface AlertsFragmentProvider {
    fun createFragment(appEntranceSource: String?): SCFragment
}
