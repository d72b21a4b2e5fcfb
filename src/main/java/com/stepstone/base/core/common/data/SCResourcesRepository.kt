/*
 * Wraps the Application's resources so that non-UI classes can look up strings, integers and
 * plurals by resource id.
 */
package com.stepstone.base.core.common.data

import android.app.Application
import androidx.annotation.IntegerRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import toothpick.InjectConstructor

/**
 * Reads the application's resources, for classes that hold no Context.
 */
@InjectConstructor
class SCResourcesRepository(private val application: Application) {

    fun getString(@StringRes resId: Int): String = application.getString(resId)

    /**
     * The arguments are spread into the platform's String.format-style substitution.
     */
    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String = application.getString(resId, *formatArgs)

    /**
     * Same result as getString with arguments.
     */
    fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any?): String = getString(resId, *formatArgs)

    fun getInt(@IntegerRes resId: Int): Int = application.resources.getInteger(resId)

    /**
     * An integer resource widened to Long, with no separate long resource type.
     */
    fun getLong(@IntegerRes resId: Int): Long = getInt(resId).toLong()

    /**
     * The quantity only picks the plural form and is not a format argument, so the text comes back
     * unformatted.
     */
    fun getPlural(@PluralsRes resId: Int, quantity: Int): String = application.resources.getQuantityString(resId, quantity)
}
