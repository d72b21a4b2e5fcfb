package com.stepstone.base.common.intentfactory

import android.content.Context
import android.content.Intent

/** The intent of a company's hub page ([pageUrl]) titled [pageTitle]. */
interface SCCompanyHubIntentFactory {
    fun createCompanyHubIntent(context: Context, pageUrl: String, pageTitle: String): Intent
}
