package com.stepstone.base.core.common.os

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/**
 * The colour a theme attribute resolves to in the context's theme. An attribute that names a
 * colour resource gives that resource's colour.
 */
@ColorInt
fun Context.resolveColor(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return if (typedValue.resourceId != 0) ContextCompat.getColor(this, typedValue.resourceId) else typedValue.data
}

object ContextColorUtils {

    @JvmStatic
    @ColorInt
    fun resolveColor(context: Context, @AttrRes attr: Int): Int = context.resolveColor(attr)
}
