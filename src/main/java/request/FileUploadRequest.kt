/*
 * Uploads a file's raw bytes, with its type and file name in the query. The constructor reads the
 * whole file into memory, and the body hands those bytes out.
 */
package request

import android.net.Uri
import app.network.response.UserAttachmentResponse
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.RequestBody
import com.stepstone.base.network.generic.SCSimpleJsonRequest
import com.stepstone.base.util.UriBuilder
import components.AnyRequestComponents
import upload.ProgressListener
import java.io.File
import java.io.FileNotFoundException

/**
 * Uploads a file of the given type (POST attachments): the file is read when the request is
 * built, so a missing file fails here.
 */
class FileUploadRequest @Throws(FileNotFoundException::class) constructor(
    requestComponentsHolder: AnyRequestComponents,
    fileUri: Uri,
    private val progressListener: ProgressListener,
    private val type: String
) : SCSimpleJsonRequest<UserAttachmentResponse>("attachments", RequestMethod.POST, requestComponentsHolder, UserAttachmentResponse::class.java) {

    /**
     * Only the URI's path is used; a URI with no path throws FileNotFoundException carrying the
     * URI text.
     */
    private val file = File(fileUri.path ?: throw FileNotFoundException(fileUri.toString()))
    /**
     * Reads the whole file at once; use closes the stream even when reading fails.
     */
    private val content: ByteArray = file.inputStream().use { it.readBytes() }

    override fun addQueryParameters(uriBuilder: UriBuilder) {
        uriBuilder.addString("type", type)
        uriBuilder.addString("name", file.name)
    }

    /**
     * Marks the body as raw bytes.
     */
    override fun contentType(): String = "application/octet-stream"

    override fun createBody(): RequestBody = object : RequestBody {
        // String(content) decodes the bytes with the platform's default charset.
        override fun content(): String = String(content)

        override fun bytes(): ByteArray {
            // Reports progress once, as already complete, whenever the bytes are asked for: a
            // 2048-byte file reports 2048 of 2048.
            progressListener.onProgress(content.size.toLong(), content.size.toLong())
            return content
        }
    }
}
