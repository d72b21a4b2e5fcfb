/*
 * Defines the ordered first-visit steps and tells each step where it sits in that order. Each step
 * object carries its fragment id. The companion builds the step list from feature flags, app
 * configuration and login state. Every position query rebuilds that list, so answers follow the
 * current flags and session.
 */
package com.stepstone.feature.firstvisit.presentation.view

import com.stepstone.base.util.SCSessionUtil
import com.stepstone.feature.firstvisit.R
import app.contracts.FeatureResolver
import injection.ScopedInjector
import app.features.FeatureFlag
import app.repository.AppConfig

sealed class FirstVisitStep {
    object WelcomeStep : FirstVisitStep() {
        override val fragmentId = R.id.welcomeFragment
    }
    object WhatStep : FirstVisitStep() {
        override val fragmentId = R.id.whatFragment
    }
    object WhatSummaryStep : FirstVisitStep() {
        override val fragmentId = R.id.whatSummaryFragment
    }
    object WhereStep : FirstVisitStep() {
        override val fragmentId = R.id.whereFragment
    }
    object WhereSummaryStep : FirstVisitStep() {
        override val fragmentId = R.id.whereSummaryFragment
    }
    object RegistrationStep : FirstVisitStep() {
        override val fragmentId = R.id.registrationFragment
    }
    object JobAlertStep : FirstVisitStep() {
        override val fragmentId = R.id.jobAlertFragment
    }

    abstract val fragmentId: Int

    companion object {
        /**
         * Welcome and WhatSummary are always added and the others depend on flags. JobAlertStep
         * needs a logged-in session and RegistrationStep a logged-out one, so at most one of them
         * is added, at the end.
         */
        private fun buildSteps() = buildList {
            add(WelcomeStep)
            if (getFeatureToggles().isEnabled(FeatureFlag.AUTO_SUGGEST_WHAT)) {
                add(WhatStep)
            }
            add(WhatSummaryStep)
            if (getFeatureToggles().isEnabled(FeatureFlag.AUTO_SUGGEST_WHERE)) {
                add(WhereStep)
            }

            // The where summary may appear without the where step when only criteria locations are enabled.
            if (getFeatureToggles().isEnabled(FeatureFlag.AUTO_SUGGEST_WHERE) || getCandidateProfile().isCriteriaLocationsEnabled()) {
                add(WhereSummaryStep)
            }
            if (getFeatureToggles().isEnabled(FeatureFlag.SHOW_JOB_ALERT_DURING_ONBOARDING) && getSession().isLoggedIn()) {
                add(JobAlertStep)
            }
            if (getFeatureToggles().isEnabled(FeatureFlag.NATIVE_REGISTRATION) && !getSession().isLoggedIn()) {
                add(RegistrationStep)
            }
        }

        /**
         * Each getter resolves its dependency from ScopedInjector on every call, so the injector
         * must be ready before any step property is read.
         */
        private fun getCandidateProfile() = ScopedInjector.getInstance(AppConfig::class.java)

        private fun getFeatureToggles() = ScopedInjector.getInstance(FeatureResolver::class.java)

        private fun getSession() = ScopedInjector.getInstance(SCSessionUtil::class.java)
    }

    val nextFragmentId: Int?
        get() {
            val steps = steps
            // Example: for [Welcome, WhatSummary, WhereSummary], WhatSummary gives WhereSummary's
            // id and WhereSummary gives null.
            // A step that is no longer in the list gives null.
            val index = steps.indexOf(this)
            return if (index < 0 || this == steps.lastOrNull()) null else steps[index + 1].fragmentId
        }

    /**
     * Two positions ahead: for [Welcome, WhatSummary, WhereSummary], Welcome gives WhereSummary's
     * id, WhatSummary gives null through getOrNull, and the last step gives null directly.
     */
    val fragmentIdAfterNext: Int?
        get() {
            val steps = steps
            return if (this == steps.lastOrNull()) null else steps.getOrNull(steps.indexOf(this) + 2)?.fragmentId
        }

    val isLast: Boolean
        get() = this == steps.lastOrNull()

    // True when this step is directly followed by the job alert step and that step ends the flow.
    val isBeforeJobAlertAtEnd: Boolean
        get() {
            val steps = steps.toList()
            return steps.contains(this) && this != steps.last() && steps[steps.indexOf(this) + 1] == JobAlertStep && JobAlertStep == steps.last()
        }

    /**
     * Not cached: each read calls buildSteps, so members that need the list more than once copy it
     * to a local and work on one snapshot.
     */
    private val steps: List<FirstVisitStep>
        get() = buildSteps()

    /**
     * Counts this step and the steps after it: in a four-step list the second step gives 3 and the
     * last gives 1.
     */
    val stepsRemaining: Int
        get() = steps.size - steps.indexOf(this)
}
