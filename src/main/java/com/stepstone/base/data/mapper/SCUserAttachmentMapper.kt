/*
 * Converts attachment records between three shapes: API responses become app AttachmentModel
 * objects, and AttachmentModel converts to and from the stored AttachmentDataModel. Only the API
 * path draws a new id from the injected SCIdGenerator. The data-model conversions copy the id
 * across in both directions, so a stored attachment keeps the same id each time it is read back.
 */
package com.stepstone.base.data.mapper

import com.stepstone.base.api.UserAttachmentApi
import com.stepstone.base.core.common.SCIdGenerator
import javax.inject.Singleton
import ld.AttachmentDataModel
import app.attachments.AttachmentModel
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class SCUserAttachmentMapper(
    private val idGenerator: SCIdGenerator
) {

    /**
     * Each call asks the generator for a new id, so mapping the same API item twice gives two
     * models with different ids.
     */
    fun fromApi(attachmentApi: UserAttachmentApi): AttachmentModel = AttachmentModel(
        idGenerator.generateId(),
        attachmentApi.name,
        attachmentApi.url,
        attachmentApi.type,
        attachmentApi.size,
        createdAt = attachmentApi.createdAt,
        status = attachmentApi.status
    )

    fun fromApiDefaults(attachmentApi: UserAttachmentApi): AttachmentModel = AttachmentModel(
        idGenerator.generateId(),
        attachmentApi.name,
        attachmentApi.url,
        attachmentApi.type,
        attachmentApi.size,
        createdAt = attachmentApi.createdAt,
        status = attachmentApi.status
    )

    /**
     * A null or empty list gives an empty list; otherwise each item goes through fromApi, so every
     * element gets its own generated id.
     */
    fun fromApiList(userAttachmentApiList: List<UserAttachmentApi>?): List<AttachmentModel> = when {
        userAttachmentApiList.isNullOrEmpty() -> emptyList()
        else -> userAttachmentApiList.map(this::fromApi)
    }

    fun fromDataModel(attachmentDataModel: AttachmentDataModel) = AttachmentModel(
        attachmentDataModel.id,
        attachmentDataModel.name,
        attachmentDataModel.url,
        attachmentDataModel.type,
        attachmentDataModel.size,
        createdAt = attachmentDataModel.createdAt,
        status = attachmentDataModel.status
    )

    fun toDataModel(attachmentModel: AttachmentModel) = AttachmentDataModel(
        attachmentModel.id,
        attachmentModel.fileName,
        attachmentModel.link,
        attachmentModel.type,
        attachmentModel.size,
        attachmentModel.createdAt,
        attachmentModel.status
    )
}
