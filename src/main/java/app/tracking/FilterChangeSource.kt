package app.tracking

/** Where the user changed the filters of a search. */
enum class FilterChangeSource(val trackingValue: String) {
    FILTERS_SCREEN("filters screen"),
    SORTING("sorting")
}
