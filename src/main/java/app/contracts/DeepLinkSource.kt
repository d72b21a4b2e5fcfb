package app.contracts

/** Where a job deep link comes from, as DeepLinkingService reads it from the link. */
enum class DeepLinkSource {
    FROM_ONE_CLICK_APPLY,
    FROM_SCHEMA,
    FROM_CLC_SHARED_LISTING,
    FROM_CLC_EXPIRING_LISTING,
    FROM_CLC_UNKNOWN,
    FROM_JOB_AGENT,
    FROM_APPLY_CONFIRMATION,
    FROM_WEB_PAGE,
    FROM_COMPLETE_APPLICATION_EMAIL,
    FROM_IJM_HERE_BUTTON,
    FROM_INSTANT_JOB_MATCH,
    EXCLUDED,
    UNSUPPORTED
}
