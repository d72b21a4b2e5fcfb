package com.stepstone.base.common.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import app.drawable2.ResourceIds
import butterknife.ButterKnife
import butterknife.Unbinder
import fragmentstate.FragmentStateMachine

/**
 * SCFragment of a screen with its own toolbar (id `toolbar` in its layout). It titles the toolbar
 * with [getTitleResId] and tells the subclass when the screen becomes visible or hidden (resumed
 * and not hidden, as when a tab is shown).
 */
abstract class ToolbarFragment<T> : SCFragment() {

    /** Title of the toolbar; null leaves the layout's title. */
    @StringRes
    protected open fun getTitleResId(): Int? = null

    /** True when the fragment was created again from saved state (e.g. after a configuration change). */
    protected var isRestoredState = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        isRestoredState = savedInstanceState != null
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleResId = getTitleResId() ?: return
        view.findViewById<Toolbar>(ResourceIds.toolbar)?.setTitle(titleResId)
    }

    override fun onDestroyView() {
        onViewDestroyed()
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    /** Runs when the view is being destroyed, before the fragment lets it go. */
    protected open fun onViewDestroyed() = Unit

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            onBecameVisible()
        }
    }

    override fun onPause() {
        if (!isHidden) {
            onBecameHidden()
        }
        super.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isResumed) {
            if (hidden) onBecameHidden() else onBecameVisible()
        }
    }

    protected open fun onBecameVisible() = Unit

    protected open fun onBecameHidden() = Unit

    /** The screen's states ([T]): the current one is [FragmentStateMachine.currentState]. */
    @JvmField
    protected val stateMachine = FragmentStateMachine<T>(this)

    private var unbinder: Unbinder? = null

    /** Makes [state] the current state of the screen. */
    fun setState(state: T) = stateMachine.setState(state)

    /** Binds the subclass's view fields before [onViewReady] runs; they are unbound with the view. */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        unbinder = view?.let { ButterKnife.bind(this, it) }
        super.onViewStateRestored(savedInstanceState)
    }
}
