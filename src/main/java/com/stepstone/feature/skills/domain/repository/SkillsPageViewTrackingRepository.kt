/*
 * Declares the one hook that reports the skills page view.
 */
package com.stepstone.feature.skills.domain.repository

interface SkillsPageViewTrackingRepository {
    fun trackPageView()
}
