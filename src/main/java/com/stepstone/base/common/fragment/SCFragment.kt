package com.stepstone.base.common.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.fragment.SCActivityScopedFragmentUtil
import injection.ScopedInjector
import javax.inject.Inject

/**
 * Base of the app's fragments, hosted by an SCActivity. The fragment is injected from its
 * activity's scope when attached (its @Inject fields through SCFragment__MemberInjector and its
 * `by inject()` delegates), inflates [getLayoutResId], and offers the hooks [onFragmentCreated],
 * [onViewReady] and [loadData].
 */
abstract class SCFragment : Fragment() {

    @Inject
    protected lateinit var fragmentUtil: SCActivityScopedFragmentUtil
    @Inject
    protected lateinit var trackerManager: SCTrackerManager

    val scActivity: SCActivity
        get() = requireActivity() as SCActivity

    @LayoutRes
    protected abstract fun getLayoutResId(): Int

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ScopedInjector.inject(this, requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onFragmentCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutResId(), container, false)

    /** The view is created and set up by onViewCreated (the subclasses' too) at this point. */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        onViewReady(savedInstanceState)
        loadData()
    }

    /** Runs at the end of onCreate, once the fragment is injected. */
    protected open fun onFragmentCreated(savedInstanceState: Bundle?) = Unit

    /** Runs once the view is created and set up, before [loadData]. */
    protected open fun onViewReady(savedInstanceState: Bundle?) = Unit

    /** Starts loading the screen's content; runs each time the view is created. */
    protected open fun loadData() = Unit

    /** Shows [fragment] in [containerId] of this fragment's view, replacing what is there. */
    protected fun addChildFragment(fragment: Fragment, @IdRes containerId: Int) {
        childFragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }
}
