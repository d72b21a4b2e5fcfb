/*
 * Converts call-to-action sources into alert sources and detects alerts that came from onboarding.
 */
package app.models

import app.analytics.CallToActionSource
import com.stepstone.base.domain.model.AlertSource

val AlertSource.isNotOnboarding: Boolean get() = source != CallToActionSource.FROM_ONBOARDING.getSourceName()

/**
 * A null receiver produces an alert source with an empty name.
 */
fun CallToActionSource?.toAlertSource(): AlertSource = AlertSource(this?.getSourceName().orEmpty())
