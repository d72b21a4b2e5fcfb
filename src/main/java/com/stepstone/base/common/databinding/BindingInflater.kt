package com.stepstone.base.common.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** Inflates a fragment's layout into its view binding. */
object BindingInflater {

    /**
     * Inflates [layoutRes] for [fragment]'s view into [container] (not attached) and wraps it in
     * the binding [T]. The fragment must be attached, as its view is about to be made.
     */
    inline fun <reified T : ViewBinding> inflate(
        fragment: Fragment,
        inflater: LayoutInflater,
        container: ViewGroup?,
        @LayoutRes layoutRes: Int
    ): T {
        check(fragment.isAdded) { "${fragment.javaClass.simpleName} is not attached" }
        return inflateBinding(inflater, container, layoutRes)
    }
}
