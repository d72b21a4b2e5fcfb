/*
 * Declares a callback that receives a listing presenter with its view, and is asked to handle an
 * activity result by request and result code, returning a Boolean.
 */
package listing

import com.stepstone.base.core.singlelisting.presentation.ListingFragmentContract.Presenter as ListingFragmentPresenter
import com.stepstone.base.core.singlelisting.presentation.ListingFragmentContract.View as ListingFragmentView

interface ListingResultListener {
    fun onListingPresenter(presenter: ListingFragmentPresenter, view: ListingFragmentView)
    fun handleActivityResult(requestCode: Int, resultCode: Int): Boolean
}
