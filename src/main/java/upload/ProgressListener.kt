package upload

/**
 * Told how much of an upload has been sent.
 */
fun interface ProgressListener {
    fun onProgress(sentBytes: Long, totalBytes: Long)
}
