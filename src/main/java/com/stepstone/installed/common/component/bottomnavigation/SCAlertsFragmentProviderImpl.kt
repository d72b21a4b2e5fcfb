/*
 * Builds the alerts list fragment, passing the app entrance source to it as a bundle argument.
 */
package com.stepstone.installed.common.component.bottomnavigation

import android.os.Bundle
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.feature.alerts.screen.list.fragment.AlertListFragment
import com.stepstone.base.core.bottomnavigation.tabs.AlertsFragmentProvider
import toothpick.InjectConstructor

@InjectConstructor
class SCAlertsFragmentProviderImpl : AlertsFragmentProvider {

    override fun createFragment(appEntranceSource: String?): SCFragment = AlertListFragment().apply {
        arguments =
            Bundle().apply {
                // A null source is still written, as a null value; the key must match what
                // AlertListFragment reads.
                putString("appEntranceSource", appEntranceSource)
            }
    }
}
