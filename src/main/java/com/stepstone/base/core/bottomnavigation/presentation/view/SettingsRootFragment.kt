/*
 * Hosts the more tab's content: on first creation it builds the fragment of
 * BottomNavigationTab.MORE from the appEntrySource navigation argument and adds it as a child into
 * the settingsRootContainer inside its own layout.
 */
package com.stepstone.base.core.bottomnavigation.presentation.view

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.navigation.fragment.navArgs
import com.stepstone.base.common.fragment.SCFragment
import res.IdResources
import res.LayoutResources

internal class SettingsRootFragment : SCFragment() {

    private val navArgs: SettingsRootFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the child itself, so adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = BottomNavigationTab.MORE
                .createFragment(navArgs.appEntrySource)
            addChildFragment(fragment, IdResources.settingsRootContainer)
        }
    }

    @LayoutRes
    override fun getLayoutResId(): Int = LayoutResources.sc_fragment_settings_root
}
