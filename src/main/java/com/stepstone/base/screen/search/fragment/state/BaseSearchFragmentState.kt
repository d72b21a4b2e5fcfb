/*
 * Base for the search fragment's states: by default a state does not keep the search persistent,
 * and it logs then declines every activity result.
 */
package com.stepstone.base.screen.search.fragment.state

import android.content.Intent
import com.stepstone.base.screen.search.fragment.SCSearchFragment
import fragmentstate.ActivityResultListener
import fragmentstate.FragmentState
import app.logging.Logger

abstract class BaseSearchFragmentState : FragmentState<SCSearchFragment>(), ActivityResultListener {

    open fun isSearchPersistent(): Boolean {
        return false
    }

    /**
     * Returns false to report that this state did not handle the result; a state that needs
     * results must override this.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        Logger.debug("onActivityResult IGNORED")
        return false
    }
}
