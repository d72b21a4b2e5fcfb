package com.stepstone.base.util.fragment

import android.app.Activity
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.stepstone.base.common.fragment.SCFragment
import scope.ActivityScope
import toothpick.InjectConstructor

/**
 * Fragment operations on the support fragment manager of the activity whose scope it lives in.
 */
@ActivityScope
@InjectConstructor
class SCActivityScopedFragmentUtil(private val activity: Activity) {

    private val fragmentManager: FragmentManager
        get() = (activity as FragmentActivity).supportFragmentManager

    /**
     * Replaces the content of [container] with [fragment], tagged with its class name, and caps its
     * lifecycle at [maxLifecycleState]. With [intoBackStack], back undoes the replacement.
     */
    fun commit(fragment: SCFragment, @IdRes container: Int, intoBackStack: Boolean, maxLifecycleState: Lifecycle.State) {
        val transaction = fragmentManager.beginTransaction()
            .replace(container, fragment, fragment.javaClass.name)
            .setMaxLifecycle(fragment, maxLifecycleState)
        if (intoBackStack) {
            transaction.addToBackStack(fragment.javaClass.name)
        }
        transaction.commit()
    }

    /** The fragment shown in [container], or null when it holds none. */
    fun findFragment(@IdRes container: Int): Fragment? = fragmentManager.findFragmentById(container)

    fun getFragment(@IdRes container: Int): Fragment? = findFragment(container)

    /**
     * The nearest of the fragment's parent fragments, then its activity, that is a [listenerClass];
     * null when none is.
     */
    fun <T> findListener(fragment: Fragment, listenerClass: Class<T>): T? {
        var parent = fragment.parentFragment
        while (parent != null) {
            if (listenerClass.isInstance(parent)) return listenerClass.cast(parent)
            parent = parent.parentFragment
        }
        val host = fragment.activity
        return if (listenerClass.isInstance(host)) listenerClass.cast(host) else null
    }

    /** The listener among the fragment's parents (a step inside a nav host is led by its activity). */
    fun <T> getParentListener(fragment: Fragment, listenerClass: Class<T>): T? = findListener(fragment, listenerClass)

    fun removeFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        fragmentManager.beginTransaction().remove(fragment).commit()
    }
}
