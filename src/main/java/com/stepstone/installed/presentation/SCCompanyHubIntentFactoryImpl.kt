/*
 * Builds the intent that opens the company hub screen, with the page address under "url" and its
 * title under "pageTitle".
 */
package com.stepstone.installed.presentation

import android.content.Context
import android.content.Intent
import com.stepstone.feature.listingscreen.presentation.companyhub.CompanyHubActivity
import com.stepstone.base.common.intentfactory.SCCompanyHubIntentFactory as CompanyHubIntentFactory
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
internal class SCCompanyHubIntentFactoryImpl : CompanyHubIntentFactory {

    /**
     * Both values are stored as given, with no check, so an empty URL reaches the activity
     * unchanged.
     */
    override fun createCompanyHubIntent(
        context: Context,
        pageUrl: String,
        pageTitle: String
    ): Intent {
        return Intent(context, CompanyHubActivity::class.java).apply {
            putExtra("url", pageUrl)
            putExtra("pageTitle", pageTitle)
        }
    }
}
