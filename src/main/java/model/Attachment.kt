package model

import java.io.Serializable

/** A file of the user's (a CV or another document) as stored on the device. */
data class Attachment(
    val id: String,
    val timestamp: Long,
    val path: String?,
    val type: AttachmentType,
    val name: String,
    val typeCode: Int?,
    val isSelected: Boolean,
    val size: Long,
    val link: String,
    val isPermanent: Boolean
) : Serializable {

    enum class AttachmentType { OTHER, CV }
}
