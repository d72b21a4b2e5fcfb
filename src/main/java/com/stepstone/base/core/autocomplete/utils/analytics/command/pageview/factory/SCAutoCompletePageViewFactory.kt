/*
 * Builds autocomplete page view objects for analytics by pairing the injected Application with the
 * autocomplete component type given per call; the factory itself is marked @Singleton, so each
 * page view shares that one Application.
 */
package com.stepstone.base.core.autocomplete.utils.analytics.command.pageview.factory

import android.app.Application
import com.stepstone.base.domain.model.SCAutoCompleteType
import pageview.AutoCompletePageView
import javax.inject.Singleton
import toothpick.InjectConstructor

@InjectConstructor
@Singleton
class SCAutoCompletePageViewFactory(

    private val application: Application

) {

    fun createPageView(componentType: SCAutoCompleteType): AutoCompletePageView {
        return AutoCompletePageView(
            application = application,
            componentType = componentType
        )
    }
}
