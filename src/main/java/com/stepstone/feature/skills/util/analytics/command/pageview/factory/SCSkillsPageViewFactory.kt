/*
 * Creates a new SkillsPageView on each call, passing it the injected Application; the single
 * shared factory keeps no other state.
 */
package com.stepstone.feature.skills.util.analytics.command.pageview.factory

import android.app.Application
import javax.inject.Singleton
import com.stepstone.feature.skills.util.analytics.command.pageview.SkillsPageView
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class SCSkillsPageViewFactory(
    private val application: Application
) {

    fun createPageView(): SkillsPageView =
        SkillsPageView(application)

}
