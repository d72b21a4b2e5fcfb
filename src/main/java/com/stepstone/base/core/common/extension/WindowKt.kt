package com.stepstone.base.core.common.extension

import android.view.Window
import androidx.annotation.AttrRes
import androidx.core.graphics.ColorUtils
import com.stepstone.base.core.common.os.resolveColor

/**
 * Whether the colour of the theme attribute is light, so dark content should go over it.
 */
fun Window.isColorLight(@AttrRes attr: Int): Boolean = ColorUtils.calculateLuminance(context.resolveColor(attr)) > 0.5
