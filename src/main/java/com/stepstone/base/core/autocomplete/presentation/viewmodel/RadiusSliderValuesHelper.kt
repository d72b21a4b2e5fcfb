package com.stepstone.base.core.autocomplete.presentation.viewmodel

import app.repository.AppConfig
import app.repository.UserSessionStore

/**
 * The radius slider moves over the positions of the configured radius values (in km); it starts on
 * the radius of the current search, or on the default radius.
 */
class RadiusSliderValuesHelper(
    private val configRepository: AppConfig,
    private val userSessionStore: UserSessionStore
) {

    private val radiusValues: IntArray by lazy { configRepository.getSearchRadiusValues() }

    fun getMaxPosition(): Float = (radiusValues.size - 1).coerceAtLeast(0).toFloat()

    fun getInitialPosition(): Float? {
        val currentRadius = userSessionStore.getCurrentSearch()?.radius?.takeIf { it >= 0 }
        val position = radiusValues.indexOf(currentRadius ?: configRepository.getDefaultSearchRadius())
        return if (position >= 0) position.toFloat() else null
    }

    fun getRadius(position: Int): Int = radiusValues[position.coerceIn(0, radiusValues.size - 1)]
}
