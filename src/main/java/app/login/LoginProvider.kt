/*
 * Maps each login option to a session-store login method and a provider string. getProviderName
 * capitalises that string's first letter, so "facebook" becomes "Facebook". DEFAULT uses
 * "STANDARD" rather than a lowercase social name.
 */
package app.login

import app.repository.AuthSessionStore
import com.stepstone.base.core.common.extension.capitalizeFirstLetter

enum class LoginProvider {
    FACEBOOK {
        override fun getLoginType() = AuthSessionStore.LoginMethod.FACEBOOK
        override fun getSocialProvider(): String = "facebook"
    },
    GOOGLE {
        override fun getLoginType() = AuthSessionStore.LoginMethod.GOOGLE
        override fun getSocialProvider(): String = "google"
    },
    DEFAULT {
        override fun getLoginType() = AuthSessionStore.LoginMethod.DEFAULT
        override fun getSocialProvider() = "STANDARD"
    };

    abstract fun getLoginType(): AuthSessionStore.LoginMethod
    fun getProviderName() = getSocialProvider().capitalizeFirstLetter()
    abstract fun getSocialProvider(): String
}
