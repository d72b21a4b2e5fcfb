package com.stepstone.base.util.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.logging.Logger
import com.stepstone.base.common.activity.SCActivity

/**
 * Logs the lifecycle of the fragments of an activity (and their child fragments), naming the
 * activity and the fragment. Registered before the activity restores its saved fragments.
 */
class ActivityFragmentCallbacks(private val activity: SCActivity) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) = log("Creating", f)

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) = log("Resuming", f)

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) = log("Pausing", f)

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) = log("Destroying", f)

    private fun log(step: String, fragment: Fragment) =
        Logger.debug("%s fragment: %s in %s", step, fragment.javaClass.simpleName, activity.javaClass.simpleName)
}
