package com.stepstone.feature.listingscreen.presentation.companyhub

import com.stepstone.base.common.activity.web.SCWebViewActivity

/**
 * A company's hub page, shown in the app's web view under the company's name; the page
 * address and title come as the "url" and "pageTitle" extras.
 */
class CompanyHubActivity : SCWebViewActivity()
