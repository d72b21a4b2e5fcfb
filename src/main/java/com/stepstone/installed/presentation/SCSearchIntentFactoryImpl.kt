package com.stepstone.installed.presentation

import android.content.Context
import android.content.Intent
import com.stepstone.base.core.bottomnavigation.presentation.view.BottomNavigationActivity
import navigation.SearchIntentFactory
import toothpick.InjectConstructor

/** The search form is the home screen's search tab, opened with a search action. */
@InjectConstructor
internal class SCSearchIntentFactoryImpl : SearchIntentFactory {
    override fun create(context: Context) =
        Intent(context, BottomNavigationActivity::class.java).setAction(Intent.ACTION_SEARCH)
}
