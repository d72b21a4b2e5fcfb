package com.stepstone.base.util.theme

import android.app.Activity
import android.content.Context
import scope.ActivityScope
import toothpick.InjectConstructor

/**
 * Applies the app's chosen theme to its activity. A theme is chosen by its key, is kept for every
 * later screen, and is the style `AppTheme.<key>`; with no key chosen (or no such style) the
 * activity keeps the theme it declares.
 */
@ActivityScope
@InjectConstructor
class SCThemeSwitcher(private val activity: Activity) {

    private val preferences by lazy {
        activity.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    /** Applies the chosen theme; call before the activity's views are created. */
    fun applyTheme() {
        val themeKey = preferences.getString(KEY_THEME, null) ?: return
        val styleResId = activity.resources.getIdentifier("$THEME_PREFIX$themeKey", "style", activity.packageName)
        if (styleResId != 0) {
            activity.setTheme(styleResId)
        }
    }

    /** Chooses the theme of [themeKey] and applies it. */
    fun applyTheme(themeKey: String) {
        preferences.edit().putString(KEY_THEME, themeKey).apply()
        applyTheme()
    }

    private companion object {
        const val PREFERENCES_NAME = "theme"
        const val KEY_THEME = "themeKey"
        const val THEME_PREFIX = "AppTheme."
    }
}
