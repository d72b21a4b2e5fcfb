package com.stepstone.feature.settings.presentation.options.view

import android.os.Bundle
import com.stepstone.base.common.activity.SCActivity
import settingsresources.R

/**
 * The settings screen opened on its own (from the profile tab's settings menu): hosts the options
 * list that the home screen's More tab shows when that tab is on.
 */
class SCSettingsActivity : SCActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sc_fragment_settings_root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.settingsRootContainer, OptionsFragment.newInstance()).commit()
        }
    }
}
