package com.stepstone.base.util.analytics

import android.app.Application
import app.repository.AppConfig
import app.drawable2.ResourceIds
import javax.inject.Inject

class SCFileFormatStringProvider @Inject constructor(
    private val context: Application,
    private val configRepository: AppConfig
) {

    fun unsupportedFileTitle() =
        context.getString(ResourceIds.file_upload_validation_error_file_not_supported_title)

    /**
     * joinToString uses ", " by default. For ids [a, b] this gives "<prefix> a, b". An empty list
     * leaves only the prefix and a trailing space.
     */
    fun unsupportedFileMessage() = context.getString(ResourceIds.file_upload_validation_error_file_not_supported_message_prefix) + " ${configRepository.getSupportedFileExtensions().joinToString()}"

    /**
     * This is the title, then ". ", then the same text as unsupportedFileMessage.
     */
    fun unsupportedFileTitleAndMessage() =
        context.getString(ResourceIds.file_upload_validation_error_file_not_supported_title) + ". " + context.getString(
            ResourceIds.file_upload_validation_error_file_not_supported_message_prefix
        ) + " ${configRepository.getSupportedFileExtensions().joinToString()}"

    fun fileSizeLimitTitle() = context.getString(ResourceIds.file_upload_validation_error_file_size_limit_title)

    /**
     * String.format uses the default locale, so the file size limit is formatted by the device locale.
     */
    fun fileSizeLimitMessage(): String =
        String.format(
            context.getString(ResourceIds.file_upload_validation_error_file_size_limit_message),
            configRepository.getMaxFileSizeInMegabytes()
        )

    /**
     * The title and message are joined by a single space here.
     */
    fun fileSizeLimitTitleAndMessage(): String =
        context.getString(ResourceIds.file_upload_validation_error_file_size_limit_title) + " " + String.format(
            context.getString(ResourceIds.file_upload_validation_error_file_size_limit_message),
            configRepository.getMaxFileSizeInMegabytes()
        )

    /**
     * The resource's placeholder receives the total files size limit as the argument.
     */
    fun totalFilesSizeLimitMessage(): String = context.getString(
        ResourceIds.file_upload_validation_error_total_files_size_limit_exceeded_message,
        configRepository.getMaxTotalFilesSizeInMegabytes()
    )

    fun selectSmallerFileMessage(): String =
        context.getString(ResourceIds.file_manager_dialog_select_smaller_file_message)

    /**
     * The file size limit is passed as a String, so this placeholder must accept a string. A %d placeholder
     * would throw at format time.
     */
    fun applyFileSizeDescription() = context.getString(
        ResourceIds.file_manager_apply_file_size_description,
        configRepository.getMaxFileSizeInMegabytes().toString(),
        configRepository.getSupportedFileExtensions().joinToString()
    )
}
