package com.stepstone.jobapplication.reportadcontent

import android.net.Uri
import config.HostConfig
import javax.inject.Inject

/** The address of the web form to report a listing's third-party content. */
class GetReportThirdPartyContentUrlUseCase @Inject constructor(
    private val hostConfig: HostConfig
) {

    /** @throws IllegalArgumentException when [listingId] is blank */
    operator fun invoke(listingId: String, variant: String): String {
        require(listingId.isNotBlank()) { "No listing to report" }
        return Uri.parse(hostConfig.harmonizeHost.toString()).buildUpon()
            .appendEncodedPath(REPORT_PATH)
            .appendQueryParameter("listingId", listingId)
            .appendQueryParameter("variant", variant)
            .build()
            .toString()
    }

    private companion object {
        const val REPORT_PATH = "report-ad-content"
    }
}
