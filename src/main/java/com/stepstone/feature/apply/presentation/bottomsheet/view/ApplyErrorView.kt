package com.stepstone.feature.apply.presentation.bottomsheet.view

/**
 * A screen of the apply sheet that is told when the sheet is being closed, so it can run its own
 * closing (animation, navigation) first.
 */
interface ApplyErrorView {

    fun onCloseRequested()
}
