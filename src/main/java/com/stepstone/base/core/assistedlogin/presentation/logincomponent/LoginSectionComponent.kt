/*
 * Inflates a vertical column of three login buttons, shows Google and Facebook only when their
 * feature flags are on, and lets the host enable or disable all three together and attach one
 * action to each. The flags are read once, at construction, so a later flag change does not affect
 * an existing view.
 */
package com.stepstone.base.core.assistedlogin.presentation.logincomponent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import app.contracts.FeatureResolver
import app.features.FeatureFlag
import com.stepstone.base.core.common.extension.toVisibility
import com.stepstone.base.core.ui.utils.extensions.onClick
import injection.ScopedInjector
import resources.R

/**
 * The login choices offered to a signed-out user: Google and Facebook (each where its feature flag
 * allows it) and e-mail.
 */
class LoginSectionComponent(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val googleButton: Button
    private val facebookButton: Button
    private val emailButton: Button

    init {
        orientation = VERTICAL
        // attachToRoot set to true places the layout's views inside this LinearLayout, which the
        // lookups below depend on.
        LayoutInflater.from(context).inflate(R.layout.component_login_section, this, true)
        googleButton = findViewById(R.id.loginSectionGoogleButton)
        facebookButton = findViewById(R.id.loginSectionFacebookButton)
        emailButton = findViewById(R.id.loginSectionEmailButton)
        // The layout editor preview skips the injector lookup, so all buttons keep the visibility
        // that the layout gives them there.
        if (!isInEditMode) {
            val featureResolver = ScopedInjector.getInstance(FeatureResolver::class.java)
            googleButton.visibility = featureResolver.isEnabled(FeatureFlag.GOOGLE_LOGIN).toVisibility()
            facebookButton.visibility = featureResolver.isEnabled(FeatureFlag.FACEBOOK_LOGIN).toVisibility()
        }
    }

    /**
     * All three buttons change together, hidden ones included.
     */
    fun setState(isEnabled: Boolean) {
        googleButton.isEnabled = isEnabled
        facebookButton.isEnabled = isEnabled
        emailButton.isEnabled = isEnabled
    }

    fun setOnGoogleLoginClick(action: () -> Unit) = googleButton.onClick { action() }

    fun setOnFacebookLoginClick(action: () -> Unit) = facebookButton.onClick { action() }

    fun setOnEmailLoginClick(action: () -> Unit) = emailButton.onClick { action() }
}
