/*
 * Builds the intent that opens the file manager for an attachment type.
 */
package navigation

import android.content.Context
import android.content.Intent

interface FileManagerIntentFactory {
    fun createFileManagerIntent(context: Context, attachmentType: String): Intent
}
