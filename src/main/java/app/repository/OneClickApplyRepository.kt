package app.repository

import app.models.SCOneClickApplyResult as OneClickApplyInfo
import io.reactivex.Single as v_2

interface OneClickApplyRepository {

    /**
     * Looks up by a URL string rather than by listing id.
     */
    fun getOneClickApplyInfo(oneClickApplyUrl: String): v_2<OneClickApplyInfo>
}
