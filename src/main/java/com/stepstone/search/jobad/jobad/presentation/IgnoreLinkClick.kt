/*
 * Uri handler that does nothing, the default onOpenUri of JobAdViewComposable.
 */
package com.stepstone.search.jobad.jobad.presentation

import android.net.Uri

internal object IgnoreLinkClick : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        return Unit
    }
}
