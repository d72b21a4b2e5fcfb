package app.repository

import app.attachments.AttachmentModel
import io.reactivex.Single as v_2

interface AttachmentListProvider {
    /**
     * Returns the whole list at once, with no paging or filter parameters.
     */
    fun getAttachmentsSingle(): v_2<List<AttachmentModel>>
}
