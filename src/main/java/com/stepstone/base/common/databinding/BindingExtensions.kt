package com.stepstone.base.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

/**
 * Inflates [layoutRes] into [container] (not attached) and wraps the view in the binding [T],
 * whose constructor takes the root view.
 */
inline fun <reified T : ViewBinding> inflateBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
    @LayoutRes layoutRes: Int
): T {
    val root = inflater.inflate(layoutRes, container, false)
    val constructor = T::class.java.getDeclaredConstructor(View::class.java).apply { isAccessible = true }
    return constructor.newInstance(root)
}
