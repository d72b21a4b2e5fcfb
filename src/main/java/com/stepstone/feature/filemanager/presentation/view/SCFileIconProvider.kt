/*
 * Resolves a file to the drawable resource id of its type icon. iconForFileName asks the upload
 * repository for the MIME type and turns it into an extension with Android's MimeTypeMap. It then
 * hands off to iconForExtension, which looks the extension up in a fixed table.
 */
package com.stepstone.feature.filemanager.presentation.view

import android.net.Uri
import android.webkit.MimeTypeMap
import app.dimens.DrawableResources
import app.repository.FileUploadRepository
import toothpick.InjectConstructor

@InjectConstructor
class SCFileIconProvider
    constructor(
        private val attachmentRepository: FileUploadRepository
    ) {

        fun iconForExtension(fileExtension: String): Int {
            // The lookup is case-sensitive and falls back to the generic document placeholder, so
            // "PDF" or "xls" both yield the placeholder.
            return iconsByExtension.getOrElse(fileExtension) { DrawableResources.ic_placeholder_other_document_68x80dp }
        }

        fun iconForFileName(fileName: String): Int {
            val fileMimeType: String = attachmentRepository.getMimeType(Uri.parse(fileName))

            // A MIME type that MimeTypeMap can't map gives null, replaced by "", which has no
            // table entry and so ends up as the placeholder.
            return iconForExtension(MimeTypeMap.getSingleton().getExtensionFromMimeType(fileMimeType) ?: "")
        }

        companion object {

            private val iconsByExtension = mapOf(
                "doc" to DrawableResources.ic_file_type_doc_43x60dp,
                "docx" to DrawableResources.ic_file_type_docx_42x60dp,
                "jpg" to DrawableResources.ic_file_type_jpeg_47x60dp,
                "jpeg" to DrawableResources.ic_file_type_jpeg_47x60dp,
                "odt" to DrawableResources.ic_file_type_odt_42x60dp,
                "pdf" to DrawableResources.ic_file_type_pdf_42x60dp,
                "png" to DrawableResources.ic_file_type_png_47x60dp,
                "rtf" to DrawableResources.ic_file_type_rtf_42x60dp,
                "txt" to DrawableResources.ic_file_type_txt_42x60dp
            )
        }
    }
