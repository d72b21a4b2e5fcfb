/*
 * Contract for an activity host: an observable Listing screen state, an optional saved Bundle, and
 * forwarding of activity results.
 */
package app.activity

import android.content.Intent
import android.os.Bundle
import state.BehaviorState
import app.models.Listing

interface ActivityCallbacks {

    val screenState: BehaviorState<Listing>

    val savedState: Bundle?

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
