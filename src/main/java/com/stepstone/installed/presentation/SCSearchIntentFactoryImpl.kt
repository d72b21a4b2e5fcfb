package com.stepstone.installed.presentation

import android.content.Context
import android.content.Intent
import com.stepstone.base.screen.search.activity.SCSearchActivity
import navigation.SearchIntentFactory
import toothpick.InjectConstructor

/** The search form is its own screen; the home screen, which opens it too, is not it. */
@InjectConstructor
internal class SCSearchIntentFactoryImpl : SearchIntentFactory {
    override fun create(context: Context) = Intent(context, SCSearchActivity::class.java)
}
