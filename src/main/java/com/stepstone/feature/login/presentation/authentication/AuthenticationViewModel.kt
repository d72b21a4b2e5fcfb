/*
 * Bridges social-login events to the authentication screen. The activity hands it to its
 * authenticator, it drives the social-login delegate, and it turns delegate callbacks into screen
 * actions. authenticateWithSocialLogin registers it as the delegate's listener before
 * authenticating, so later callbacks come back here. The activity observes screenActions and maps
 * each action to a UI step.
 */
package com.stepstone.feature.login.presentation.authentication

import androidx.lifecycle.ViewModel
import com.stepstone.base.core.assistedlogin.presentation.sociallogin.SCSocialLoginDelegateImpl
import com.stepstone.base.core.assistedlogin.presentation.sociallogin.SocialLoginEvents
import com.stepstone.base.presentation.personalization.SCPersonalizedTextProvider
import com.stepstone.feature.login.presentation.authentication.AuthenticationViewModel.ScreenAction.Dismiss
import com.stepstone.feature.login.presentation.authentication.AuthenticationViewModel.ScreenAction.ShowLoginProvider
import com.stepstone.feature.login.presentation.authentication.AuthenticationViewModel.ScreenAction.ShowMessage
import com.stepstone.feature.login.presentation.authentication.AuthenticationViewModel.ScreenAction.ShowProviderWelcome
import assistedlogin.SocialUserValidationModel
import livedata.SingleLiveEvent
import app.login.LoginProvider as SocialLoginType
import resources.R
import toothpick.InjectConstructor

@InjectConstructor
class AuthenticationViewModel(
    private val socialLoginDelegateImpl: SCSocialLoginDelegateImpl,
    private val textProvider: SCPersonalizedTextProvider
) : ViewModel(), SocialLoginEvents, SocialLoginEvents.Listener {
    internal val screenActions = SingleLiveEvent<ScreenAction>()

    override fun showWelcomeMessage() = screenActions.send(ShowMessage(welcomeMessage))

    /**
     * A getter, so the text is fetched anew each time a welcome message is sent.
     */
    private val welcomeMessage get() = textProvider.getText(SCPersonalizedTextProvider.PersonalizedText(
        R.string.login_welcome_message_personalized,
        R.string.login_logged_in)
    )

    override fun dismiss() = screenActions.send(Dismiss)

    override fun authenticateWithSocialLogin(socialLoginType: SocialLoginType, token: String) {
        // The listener is set before authenticate, so callbacks fired during authentication reach
        // this view model.
        socialLoginDelegateImpl.setListener(this)
        socialLoginDelegateImpl.authenticate(socialLoginType, token)
    }

    /**
     * A null first name becomes an empty string, so the action always carries text.
     */
    override fun onSocialUserValidated(socialUserValidationModel: SocialUserValidationModel) =
        screenActions.send(
            ShowLoginProvider(
                socialUserValidationModel.firstName.orEmpty()
            )
        )

    /**
     * Not-found, pending and rejected users send no action, so the screen stays as it is.
     */
    override fun onSocialUserNotFound(socialUserValidationModel: SocialUserValidationModel) = Unit

    override fun onSocialUserPending(socialUserValidationModel: SocialUserValidationModel) = Unit

    override fun onSocialUserRejected(socialUserValidationModel: SocialUserValidationModel) = Unit

    /**
     * Passed back to the delegate to confirm; no screen action is sent here.
     */
    override fun onSocialUserConfirmed(socialUserValidationModel: SocialUserValidationModel) =
        socialLoginDelegateImpl.confirmUser(socialUserValidationModel)

    /**
     * Cancelling is handled like dismiss, so the activity shows the registration-failure notice.
     */
    override fun onCancelled() = screenActions.send(Dismiss)

    override fun onSocialUserAuthenticated(socialUserValidationModel: SocialUserValidationModel) =
        screenActions.send(ShowProviderWelcome(socialUserValidationModel.firstName.orEmpty()))

    /**
     * Carries the provider's name, whereas the validated-user path sends the user's first name in
     * the same action.
     */
    override fun onSocialLoginProviderSelected(socialLoginType: SocialLoginType) =
        screenActions.send(ShowLoginProvider(socialLoginType.getProviderName()))

    /**
     * Sealed, so adding an action means adding a branch to the activity's when.
     */
    internal sealed class ScreenAction {
        class ShowMessage(val message: String) : ScreenAction()
        class ShowLoginProvider(val socialLoginProviderName: String) : ScreenAction()
        object Dismiss : ScreenAction()
        class ShowProviderWelcome(val socialLoginProviderName: String) : ScreenAction()
    }
}
