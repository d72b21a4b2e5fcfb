/*
 * Provides a one-click-apply repository that does no lookup: the URL argument is ignored, and the
 * Single emits USE_APPLY_FORM at once for every call.
 */
package com.stepstone.base.data.repository

import app.models.SCOneClickApplyResult
import app.repository.OneClickApplyRepository
import io.reactivex.Single
import javax.inject.Singleton

@Singleton
class SCOneClickApplyRepositoryImpl : OneClickApplyRepository {
    override fun getOneClickApplyInfo(oneClickApplyUrl: String): Single<SCOneClickApplyResult> {
        return Single
            .just(SCOneClickApplyResult.USE_APPLY_FORM)
    }
}
