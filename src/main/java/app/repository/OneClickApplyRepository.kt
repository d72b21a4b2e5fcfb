/*
 * Declares a lookup of one SCOneClickApplyResult, aliased OneClickApplyInfo, for a URL String,
 * emitted through a Single.
 */
package app.repository

import app.models.SCOneClickApplyResult as OneClickApplyInfo
import io.reactivex.Single

interface OneClickApplyRepository {

    fun getOneClickApplyInfo(oneClickApplyUrl: String): Single<OneClickApplyInfo>
}
