package com.stepstone.base.util.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import toothpick.InjectConstructor

/**
 * Fragment operations on a fragment manager the caller gives (e.g. a fragment's child fragment
 * manager).
 */
@InjectConstructor
class SCFragmentUtil {

    /**
     * Replaces whatever is in [containerViewId] with [fragment], tagged with its class name. With
     * [addToBackstack], back undoes the replacement. It may run while the screen is stopped (a login
     * finished on a screen above it swaps the profile's section), so the state saved then may lose it.
     */
    fun replaceFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        @IdRes containerViewId: Int,
        addToBackstack: Boolean
    ) {
        val transaction = fragmentManager.beginTransaction()
            .replace(containerViewId, fragment, fragment.javaClass.name)
        if (addToBackstack) {
            transaction.addToBackStack(fragment.javaClass.name)
        }
        transaction.commitAllowingStateLoss()
    }
}
