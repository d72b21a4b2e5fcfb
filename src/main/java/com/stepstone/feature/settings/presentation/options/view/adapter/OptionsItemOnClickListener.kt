package com.stepstone.feature.settings.presentation.options.view.adapter

import android.view.View

/**
 * Told which row of the options list was tapped.
 */
fun interface OptionsItemOnClickListener {
    fun onItemClick(view: View, position: Int)
}
