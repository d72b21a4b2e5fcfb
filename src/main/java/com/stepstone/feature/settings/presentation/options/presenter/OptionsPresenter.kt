package com.stepstone.feature.settings.presentation.options.presenter

import android.app.Activity
import android.net.Uri
import app.contracts.StatefulDataSource
import app.models.LogoutDetailsTrackingInfo
import com.stepstone.base.domain.interactor.SCListenForLoginEventUseCase
import com.stepstone.base.domain.interactor.SCLogOutUseCase
import com.stepstone.base.util.SCUrlBuilder
import com.stepstone.base.util.rx.BaseObserver as SCObserver
import com.stepstone.feature.settings.presentation.options.presenter.provider.OptionsProvider
import com.stepstone.feature.settings.presentation.options.view.OptionsView
import mvp.BasePresenter
import option.SettingsOption
import toothpick.InjectConstructor

private const val LOGOUT_METHOD_SETTINGS = "settings"
private const val MY_PROFILE_PATH = "profile"
private const val ACCOUNT_DELETION_REQUEST_CODE = 4301

/**
 * Lists the options of [OptionsProvider] and opens the screen of the chosen one. The list is built
 * again whenever the screen comes back or the login state changes, as the options depend on it.
 */
@InjectConstructor
internal class OptionsPresenter(
    private val optionsProvider: OptionsProvider,
    private val listenForLoginEventUseCase: SCListenForLoginEventUseCase,
    private val logOutUseCase: SCLogOutUseCase,
    private val urlBuilder: SCUrlBuilder
) : BasePresenter<OptionsView>() {

    override fun attachView(view: OptionsView) {
        super.attachView(view)
        showOptions()
    }

    fun onViewResumed() {
        showOptions()
    }

    /** Login events are followed only while the tab is shown. */
    fun onViewVisible() {
        listenForLoginEventUseCase.execute(LoginEventListener())
    }

    fun onViewHidden() {
        listenForLoginEventUseCase.dispose()
    }

    /** A screen opened from here came back with a result (e.g. a login): the list may change. */
    fun handleActivityResult(requestCode: Int, resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            showOptions()
        }
    }

    fun onLogoutConfirmed() {
        logOutUseCase.execute(SCLogOutUseCase.Params(false, LogoutDetailsTrackingInfo(LOGOUT_METHOD_SETTINGS)))
        showOptions()
    }

    fun onOptionSelected(option: SettingsOption) {
        val view = getView() ?: return
        when (option) {
            SettingsOption.LOGIN -> view.showLogin()
            SettingsOption.LOGOUT -> view.showLogoutConfirmation()
            SettingsOption.RESET_PASSWORD -> view.showResetPassword()
            SettingsOption.MY_PROFILE -> view.showMyProfile(Uri.parse(urlBuilder.buildExternalUrl(MY_PROFILE_PATH)))
            SettingsOption.COUNTRY -> view.showCountrySelection()
            SettingsOption.LANGUAGE -> view.showSettingsDialog()
            SettingsOption.FEEDBACK -> view.showFeedback()
            SettingsOption.SHARE -> view.showShareDialog()
            SettingsOption.RATE -> view.showRateApp()
            SettingsOption.NOTIFICATION_SETTINGS -> view.showNotificationSettings()
            SettingsOption.APPLICATION_SETTINGS -> view.showApplicationSettings()
            SettingsOption.ABOUT -> view.showAbout()
            SettingsOption.PRIVACY_STATEMENT -> view.showPrivacyStatement()
            SettingsOption.TERMS -> view.showTerms()
            // No screen for these yet (connected accounts, tag consent, account deletion).
            SettingsOption.CONNECTED_ACCOUNTS -> view.showConnectedAccounts()
            SettingsOption.GOOGLE_TAGS_CONSENT_SETTINGS -> view.showGoogleTagsConsentSettings()
            SettingsOption.ACCOUNT_DELETION -> view.showAccountDeletion(ACCOUNT_DELETION_REQUEST_CODE)
        }
    }

    private fun showOptions() {
        getView()?.showOptions(optionsProvider.buildOptions())
    }

    inner class LoginEventListener : SCObserver<StatefulDataSource.Status>() {
        override fun onNext(loginEvent: StatefulDataSource.Status) {
            showOptions()
        }
    }
}
