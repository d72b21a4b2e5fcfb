/*
 * Uri handler that does nothing, the default onUriClicked of JobAdView.
 */
package com.stepstone.search.jobad.jobad.presentation

import android.net.Uri

internal object IgnoreUriEvent : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        return Unit
    }
}
