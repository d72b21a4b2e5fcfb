package com.stepstone.search.jobad.jobad.repository.local

import javax.inject.Inject
import javax.inject.Singleton

/** Remembers the id of the job ad being acted on (e.g. across a login), until cleared. */
@Singleton
class LocalJobAdRepository @Inject constructor() {

    var cachedJobAdId: String? = null
        private set

    fun cache(jobAdId: String) {
        cachedJobAdId = jobAdId
    }

    fun clear() {
        cachedJobAdId = null
    }
}
