package listadapter

import app.callbacks.ListUpdateListener

/** What the rows of an offer list read from their adapter. */
interface OfferListAdapter {

    /** Called when the footer row shows, to load the next page. */
    var resultsCallback: (() -> Unit)?

    /** Called when the alert banner row is tapped, to create an alert for the list's search. */
    var alertBannerCallback: (() -> Unit)?

    var listener: ListUpdateListener?

    fun isSelected(position: Int): Boolean

    fun isSalaryShown(): Boolean
}
