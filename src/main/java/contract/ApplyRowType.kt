package contract

/** The rows of the native apply form. */
enum class ApplyRowType {
    PERSONAL_INFO_ROW,
    PROFILE_DETAILS_ROW,
    CV_ROW,
    OTHER_DOCUMENTS_ROW,
    COVER_LETTER
}
