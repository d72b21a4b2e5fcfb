/*
 * Turns settings screen actions into navigation. Each public method either builds an intent
 * through the injected factories and utilities and starts it from the held activity, or shows an
 * AlertDialog. Several paths first ask intentUtil whether any app can handle the intent, then
 * either do nothing or, for help, start a fallback intent. The login and account deletion paths
 * take a fragment and an optional request code so that a result can return to that fragment. The
 * three static page methods share getStaticPage, which resolves country and language pages and
 * throws when either is missing.
 */
package com.stepstone.feature.settings.presentation.settings.navigation

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.stepstone.base.app.ApplicationApkRelatedNamingProvider
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.common.entrypoint.SCLoginFlowEntryPoint
import com.stepstone.base.util.SCIntentUtil
import com.stepstone.base.util.SCLocaleUtil
import com.stepstone.base.util.SCUrlBuilder
import app.repository.AuthSessionStore
import connectedaccounts.ConnectedAccountsContract
import factory.GoogleTagsConsentIntentFactory
import navigation.DiscoverNavigationFlow
import navigation.ForgotPasswordIntentFactory
import app.models.CountryRegistry
import app.repository.PreferencesStore
import strings.R
import toothpick.InjectConstructor

/**
 * Path passed to urlBuilder.buildExternalUrl to form the account page link used for account
 * deletion.
 */
private const val ACCOUNT_PAGE_PATH = "profile"

@InjectConstructor
class SCSettingsNavigator(
        private val activity: SCActivity,
        private val intentUtil: SCIntentUtil,
        private val localeUtil: SCLocaleUtil,
        private val loginScreenIntentFactory: DiscoverNavigationFlow,
        private val forgotPasswordIntentFactory: ForgotPasswordIntentFactory,
        private val preferencesRepository: PreferencesStore,
        private val staticPagesConfigurationModel: CountryRegistry,
        private val applicationApkRelatedNamingProvider: ApplicationApkRelatedNamingProvider,
        private val urlBuilder: SCUrlBuilder,
        private val connectedAccounts: ConnectedAccountsContract,
        private val googleTagsConsentIntentFactory: GoogleTagsConsentIntentFactory) {

    fun openLogin() {
        val intent = loginScreenIntentFactory.createIntent(SCLoginFlowEntryPoint.LoginWithSocialButtons.HardLoginWall)
        activity.startActivity(intent)
    }

    fun openUri(uri: Uri) {
        val intent = intentUtil.createViewIntent(uri)
        // Without a handler nothing happens, which avoids the ActivityNotFoundException that
        // startActivity would throw.
        if (intentUtil.canHandleIntent(intent)) {
            activity.startActivity(intent)
        }
    }

    fun openForgotPassword() {
        val intent = forgotPasswordIntentFactory.createForgotPasswordIntentForTitle(activity, activity.getString(R.string.forgotten_password_title))
        activity.startActivity(intent)
    }

    fun openApplicationSettings() {
        val intent = intentUtil.createSettingsIntent()
        // Starts the system settings screen in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    fun openLoginForResult(view: Fragment, optionalRequestCode: Int?) {
        val intent = loginScreenIntentFactory.createIntent(SCLoginFlowEntryPoint.LoginWithSocialButtons.HardLoginWall)
        // A null request code starts login from the activity with no result. Otherwise the
        // fragment starts it, so that fragment's onActivityResult receives the result.
        if (optionalRequestCode == null) {
            activity.startActivity(intent)
        } else {
            view.startActivityForResult(intent, optionalRequestCode)
        }
    }

    fun openHelp() {
        val helpIntent = intentUtil.createHelpIntent()
        // When no app handles the help intent, the fallback intent is started without a further
        // check.
        if (intentUtil.canHandleIntent(helpIntent)) {
            activity.startActivity(helpIntent)
        } else {
            activity.startActivity(intentUtil.createHelpFallbackIntent())
        }
    }

    fun shareApp() {
        val res = activity.resources
        val shareSubject = String.format(res.getString(R.string.options_share_subject))
        val shareMessage = res.getString(R.string.options_share_body)
        val shareTitle = res.getString(R.string.listing_toolbar_menu_share)
        val openShareIntent = intentUtil.createShareIntent(shareSubject, shareMessage, shareTitle)
        // Sharing is skipped silently when no app can receive the share intent.
        if (intentUtil.canHandleIntent(openShareIntent)) {
            activity.startActivity(openShareIntent)
        }
    }


    /**
     * Asks before logging out; [onConfirmed] runs only when the user agrees.
     */
    fun openLogoutConfirmation(onConfirmed: () -> Unit) {
        // The cancel button has no listener, so it only dismisses the dialog.
        AlertDialog.Builder(activity)
            .setMessage(R.string.options_logout_confirmation)
            .setPositiveButton(R.string.options_logout) { _, _ -> onConfirmed() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Shows which sign-in method the logged-in account is connected with; nothing when logged out. */
    fun openConnectedAccounts() {
        val loginMethod = connectedAccounts.getConnectedLoginMethod() ?: return
        // Every method other than GOOGLE and FACEBOOK, email included, shows the email label.
        val methodName = when (loginMethod) {
            AuthSessionStore.LoginMethod.GOOGLE -> R.string.sc_connected_accounts_google
            AuthSessionStore.LoginMethod.FACEBOOK -> R.string.sc_connected_accounts_facebook
            else -> R.string.sc_connected_accounts_email
        }
        AlertDialog.Builder(activity)
            .setTitle(R.string.settings_option_connected_accounts)
            .setMessage(activity.getString(R.string.sc_connected_accounts_message, activity.getString(methodName)))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** The consent screen, which the user may close here without answering again. */
    fun openGoogleTagsConsentSettings() {
        activity.startActivity(googleTagsConsentIntentFactory.createIntent(activity, true))
    }

    /**
     * The account is deleted on its web profile page. A null request code starts it without a
     * result; otherwise from the fragment, so the result goes to that fragment.
     */
    fun openAccountDeletion(view: Fragment, optionalRequestCode: Int?) {
        // The account page URL is built from ACCOUNT_PAGE_PATH and wrapped in a view intent.
        val intent = intentUtil.createViewIntent(Uri.parse(urlBuilder.buildExternalUrl(ACCOUNT_PAGE_PATH)))
        // Returns without any feedback when no app can open the page.
        if (!intentUtil.canHandleIntent(intent)) return
        if (optionalRequestCode == null) {
            activity.startActivity(intent)
        } else {
            view.startActivityForResult(intent, optionalRequestCode)
        }
    }

    fun openStaticPageOne() {
        // All three static page methods resolve links through getStaticPage, so any of them can
        // throw IllegalStateException.
        activity.startActivity(intentUtil.createWebPageIntent(getStaticPage().contactUs))
    }

    fun openStaticPageTwo() {
        activity.startActivity(intentUtil.createWebPageIntent(getStaticPage().privacyPolicy))
    }

    fun openStaticPageThree() {
        activity.startActivity(intentUtil.createWebPageIntent(getStaticPage().termsOfUse))
    }

    private fun getStaticPage(): CountryRegistry.StaticPageContainer {
        // The country code is read from preferencesRepository.getNotificationId().
        val countryCode: String = preferencesRepository.getNotificationId()
        // The language comes from the locale for that country code, not from the device locale.
        val languageCode = localeUtil.getLocale(countryCode).languageCode
        // An unknown country code throws here, before the language lookup runs.
        val country = staticPagesConfigurationModel.getCountry(countryCode)
                ?: throw IllegalStateException("Country '$countryCode' not found!")
        // A country with no pages for the resolved language also throws.
        return country.getContainer(languageCode)
                ?: throw IllegalStateException("Static pages for language '$languageCode' not found!")
    }
}
