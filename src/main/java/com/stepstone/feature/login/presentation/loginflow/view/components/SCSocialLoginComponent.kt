/*
 * Shows a divider and Google and Facebook login buttons, and decides their visibility once at
 * construction from the injected FeatureResolver. The divider follows isSocialLoginEnabled, and
 * each button follows its own feature flag, so a button can be hidden while the divider shows. The
 * host enables or disables both buttons together and registers a separate click callback for each
 * one.
 */
package com.stepstone.feature.login.presentation.loginflow.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.stepstone.base.core.common.extension.toVisibility
import com.stepstone.base.core.ui.utils.extensions.onClick as clicks
import databinding.ComponentSocialLoginOptionsBinding
import app.contracts.FeatureResolver
import app.features.FeatureFlag
import injection.ScopedInjector

class SCSocialLoginComponent
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val socialLoginProvider: FeatureResolver = ScopedInjector.getInstance(FeatureResolver::class.java)
    private val binding: ComponentSocialLoginOptionsBinding = ComponentSocialLoginOptionsBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Visibility is computed only here, so flag changes after construction are not reflected
        // in this view.
        updateVisibility()
    }

    private fun updateVisibility() {
        with(binding) {
            socialLoginDivider.visibility = socialLoginProvider.isSocialLoginEnabled().toVisibility()
            googleButton.visibility = socialLoginProvider.isEnabled(FeatureFlag.GOOGLE_LOGIN).toVisibility()
            facebookButton.visibility = socialLoginProvider.isEnabled(FeatureFlag.FACEBOOK_LOGIN).toVisibility()
        }
    }

    fun setComponentState(isEnabled: Boolean) {
        with(binding) {
            // Only the enabled state changes, so hidden buttons stay hidden and the divider is not
            // touched.
            googleButton.isEnabled = isEnabled
            facebookButton.isEnabled = isEnabled
        }
    }

    fun setOnFacebookLoginButtonClick(action: () -> Unit) =
        with(binding.facebookButton) { clicks { action.invoke() } }

    fun setOnGoogleLoginButtonClick(action: () -> Unit) =
        with(binding.googleButton) { clicks { action.invoke() } }
}
