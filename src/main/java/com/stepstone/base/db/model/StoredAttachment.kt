/*
 * Maps one attachment between the domain Attachment and an ORMLite row. The secondary constructor
 * copies every field of an Attachment and stores its type as the enum name. toModel rebuilds an
 * Attachment from the columns in the same order, turning that name back into the enum.
 */
package com.stepstone.base.db.model

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import model.Attachment

/** One of the user's files kept on the device, keyed by its attachment id. */
@DatabaseTable(tableName = "stored_attachment")
class StoredAttachment(
    @DatabaseField(id = true, columnName = "id")
    var id: String = "",
    @DatabaseField(columnName = "timestamp")
    var timestamp: Long = 0,
    @DatabaseField(columnName = "path")
    var path: String? = null,
    @DatabaseField(columnName = "type")
    var type: String = Attachment.AttachmentType.OTHER.name,
    @DatabaseField(columnName = "name")
    var name: String = "",
    @DatabaseField(columnName = "type_code")
    var typeCode: Int? = null,
    @DatabaseField(columnName = "selected")
    var isSelected: Boolean = false,
    @DatabaseField(columnName = "size")
    var size: Long = 0,
    @DatabaseField(columnName = "link")
    var link: String = "",
    @DatabaseField(columnName = "permanent")
    var isPermanent: Boolean = false
) {
    constructor(attachment: Attachment) : this(
        attachment.id, attachment.timestamp, attachment.path, attachment.type.name, attachment.name,
        attachment.typeCode, attachment.isSelected, attachment.size, attachment.link, attachment.isPermanent
    )

    /**
     * AttachmentType.valueOf throws IllegalArgumentException when the stored type text names no
     * constant of AttachmentType, so such a row fails here rather than mapping to OTHER.
     */
    fun toModel() = Attachment(id, timestamp, path, Attachment.AttachmentType.valueOf(type), name, typeCode, isSelected, size, link, isPermanent)
}
