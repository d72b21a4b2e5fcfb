package results

import android.net.Uri

/** The address the harmonised result list loads. */
data class SearchRequest(val uri: Uri) {

    fun withUri(newUri: Uri): SearchRequest = copy(uri = newUri)
}
