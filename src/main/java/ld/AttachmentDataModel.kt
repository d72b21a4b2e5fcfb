package ld

/** A file of the user's profile (CV, cover letter) as kept on the device. */
data class AttachmentDataModel(
    val id: String = "",
    val name: String = "",
    val url: String? = null,
    val type: String? = null,
    val size: Long = 0L,
    val createdAt: String? = null,
    val status: String? = null
)
