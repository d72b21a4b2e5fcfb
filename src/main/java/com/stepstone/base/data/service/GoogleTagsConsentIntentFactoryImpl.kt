/*
 * Builds an explicit intent that starts the Google Tags consent activity and carries the caller's
 * isClosable flag as a boolean extra of the same name.
 */
package com.stepstone.base.data.service

import android.content.Context
import android.content.Intent
import com.stepstone.base.common.activity.HarmonizedGoogleTagsConsentActivity
import factory.GoogleTagsConsentIntentFactory
import javax.inject.Inject

class GoogleTagsConsentIntentFactoryImpl @Inject constructor() : GoogleTagsConsentIntentFactory {

    override fun createIntent(context: Context, isClosable: Boolean): Intent {
        return Intent(context, HarmonizedGoogleTagsConsentActivity::class.java)
            .putExtra("isClosable", isClosable)
    }
}
