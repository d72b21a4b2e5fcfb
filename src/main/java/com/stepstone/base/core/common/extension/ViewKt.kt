/*
 * Maps booleans to View visibility.
 */
package com.stepstone.base.core.common.extension

import android.view.View

/**
 * False gives GONE, so the view also frees its layout space.
 */
fun Boolean.toVisibility(): Int = if (this) View.VISIBLE else View.GONE

fun visibleIf(visible: Boolean): Int = visible.toVisibility()
