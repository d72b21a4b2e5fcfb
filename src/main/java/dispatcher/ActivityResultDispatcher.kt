package dispatcher

import com.stepstone.base.core.singlelisting.presentation.ListingFragmentContract
import result.ResultData

/** Hands one kind of activity result of the job ad screen to its presenter. */
interface ActivityResultDispatcher {
    fun canHandle(requestCode: Int, resultCode: Int): Boolean
    fun dispatch(presenter: ListingFragmentContract.Presenter, data: ResultData?)
}
