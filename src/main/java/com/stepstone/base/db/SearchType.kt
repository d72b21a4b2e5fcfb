package com.stepstone.base.db

/** Whether results come from a search the user made or from one of the user's job alerts. */
enum class SearchType {
    SEARCH,
    ALERT
}
