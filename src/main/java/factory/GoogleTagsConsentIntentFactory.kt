package factory

import android.content.Context
import android.content.Intent

/** Opens the screen where the user allows or refuses Google tags. */
interface GoogleTagsConsentIntentFactory {
    /** [isClosable]: whether the user may leave the screen without answering. */
    fun createIntent(context: Context, isClosable: Boolean): Intent
}
