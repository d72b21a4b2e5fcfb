package origin

/** The screen a listing was opened from. */
enum class ListingOrigin {
    FROM_RESULT_LIST
}
