package listing

import com.stepstone.base.core.singlelisting.presentation.presenter.ListingFragmentPresenter
import listingview.ListingFragmentView

interface ListingResultListener {
    fun onListingPresenter(presenter: ListingFragmentPresenter, view: ListingFragmentView)
    fun handleActivityResult(requestCode: Int, resultCode: Int): Boolean
}
