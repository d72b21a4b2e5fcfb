package com.stepstone.base.core.bottomnavigation.presentation.navhost

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Gives each bottom navigation tab its own NavHostFragment (and so its own back stack) in one
 * container: the host of the selected tab is shown, the others are kept hidden.
 */
object NavHostSetup {

    /**
     * [navGraphIds] are the graphs of the menu's items, in menu order; each graph's start
     * destination gets [params] as its arguments. A deep link in [intent] that one of the graphs
     * knows selects that graph's tab.
     */
    fun setup(
        bottomNavView: BottomNavigationView,
        navGraphIds: List<Int>,
        fragmentManager: FragmentManager,
        containerId: Int,
        intent: Intent,
        params: Bundle
    ) {
        val hosts = navGraphIds.mapIndexed { index, navGraphId ->
            val tag = "bottomNavigation#$index"
            val host = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
                ?: NavHostFragment.create(navGraphId, params).also {
                    fragmentManager.beginTransaction().add(containerId, it, tag).commitNow()
                }
            bottomNavView.menu.getItem(index).itemId to host
        }.toMap()

        fun show(itemId: Int) {
            val transaction = fragmentManager.beginTransaction()
            hosts.forEach { (id, host) ->
                if (id == itemId) {
                    transaction.show(host).setPrimaryNavigationFragment(host)
                } else {
                    transaction.hide(host)
                }
            }
            transaction.commitNow()
        }

        show(bottomNavView.selectedItemId)
        bottomNavView.setOnItemSelectedListener { item ->
            show(item.itemId)
            true
        }
        bottomNavView.setOnItemReselectedListener { item ->
            hosts[item.itemId]?.navController?.let { it.popBackStack(it.graph.startDestinationId, false) }
        }
        hosts.entries.firstOrNull { (_, host) -> host.navController.handleDeepLink(intent) }?.let { (id, _) ->
            bottomNavView.selectedItemId = id
        }
    }
}
