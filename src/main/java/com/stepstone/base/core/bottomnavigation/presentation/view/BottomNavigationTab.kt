/*
 * Maps each bottom navigation tab to the item config that the injected
 * SCBottomNavigationItemsProvider builds for it, and exposes that config's layout, icon, name,
 * visibility, nav graph and fragment factory. All constants are created together when the enum
 * class is first loaded. Each one's base init injects the fields, then the constant's own body
 * asks the provider for its config once and keeps it.
 */
package com.stepstone.base.core.bottomnavigation.presentation.view

import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.core.bottomnavigation.presentation.view.SCBottomNavigationItemsProvider.BottomNavigationItem
import com.stepstone.base.core.common.data.SCSharedPreferencesRepository
import injection.ScopedInjector
import javax.inject.Inject

internal enum class BottomNavigationTab {
    RESULT_LIST {
        // Resolved right after the enum constructor has injected the provider
        private val tabItemConfig = bottomNavigationItemsProvider.createResultListTab()

        override fun getTabItemConfig(): BottomNavigationItem = tabItemConfig
    },
    DISCOVER {
        private val tabItemConfig = bottomNavigationItemsProvider.createDiscoverTab()

        override fun getTabItemConfig(): BottomNavigationItem = tabItemConfig
    },
    MY_JOBS {
        private val tabItemConfig = bottomNavigationItemsProvider.createMyJobsTab()

        override fun getTabItemConfig(): BottomNavigationItem = tabItemConfig
    },
    ALERTS {
        private val tabItemConfig = bottomNavigationItemsProvider.createAlertsTab()

        override fun getTabItemConfig(): BottomNavigationItem = tabItemConfig
    },
    MORE {
        private val tabItemConfig = bottomNavigationItemsProvider.createMoreTab()

        override fun getTabItemConfig(): BottomNavigationItem = tabItemConfig
    },
    PROFILE {
        private val tabItemConfig = bottomNavigationItemsProvider.createProfileTab()

        override fun getTabItemConfig(): BottomNavigationItem = tabItemConfig
    };

    /**
     * Runs once per constant, for all six at once, the first time BottomNavigationTab is touched,
     * so ScopedInjector must already be able to inject by then.
     */
    init {
        ScopedInjector.inject(this)
    }

    abstract fun getTabItemConfig(): BottomNavigationItem

    @Inject
    internal lateinit var preferencesRepository: SCSharedPreferencesRepository

    @Inject
    internal lateinit var bottomNavigationItemsProvider: SCBottomNavigationItemsProvider

    /**
     * Each of these is read from the kept config on first access and then cached for that
     * constant.
     */
    val containerResId: Int by lazy { getTabItemConfig().layoutId }
    val iconResId: Int by lazy { getTabItemConfig().iconResId }
    val nameResId: Int by lazy { getTabItemConfig().nameResId }


    val isShown: Boolean by lazy { getTabItemConfig().isShown }

    val navGraphId: Int by lazy { getTabItemConfig().navGraphId }

    /**
     * Not cached like the values above: each call goes back to the kept config and passes
     * appEntrySource through.
     */
    fun createFragment(appEntrySource: String): SCFragment = getTabItemConfig().createFragment(appEntrySource)
}
