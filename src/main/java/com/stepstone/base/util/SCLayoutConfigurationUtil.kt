package com.stepstone.base.util

import android.app.Application
import android.content.res.Configuration
import toothpick.InjectConstructor

@InjectConstructor
class SCLayoutConfigurationUtil(private val application: Application) {

    /**
     * Details texts fit unless the screen is in landscape and less than 480dp high.
     */
    fun shouldShowDetails(): Boolean {
        val configuration = application.resources.configuration
        return configuration.orientation != Configuration.ORIENTATION_LANDSCAPE || configuration.screenHeightDp >= 480
    }
}
