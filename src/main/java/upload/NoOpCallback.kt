package upload

/**
 * Progress listener for uploads whose progress nobody shows: the reports are dropped.
 */
class NoOpCallback private constructor() : ProgressListener {

    override fun onProgress(sentBytes: Long, totalBytes: Long) = Unit

    companion object {
        @JvmField
        val NULL = NoOpCallback()
    }
}
