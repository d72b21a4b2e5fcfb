package app.tracking

/** Click events of the result list's search bar. */
interface ResultListEventTrackingRepository {

    fun trackWhereClick()

    fun trackRecentSearchClick()

    fun trackWhatClick()

    fun trackShowSalaryClick()
}
