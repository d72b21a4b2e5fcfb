package app.tracking

/** Click events of the result list's search bar, and the list's opening and closing. */
interface ResultListEventTrackingRepository {

    fun trackWhereClick()

    fun trackRecentSearchClick()

    fun trackWhatClick()

    fun trackShowSalaryClick()

    fun trackResultListOpen()

    fun trackResultListClose()
}
