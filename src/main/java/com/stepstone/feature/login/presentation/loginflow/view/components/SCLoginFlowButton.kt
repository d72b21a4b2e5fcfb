package com.stepstone.feature.login.presentation.loginflow.view.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/** Text button of the login flow screens (e.g. "forgot password"), disabled while a request runs. */
class SCLoginFlowButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialButton(context, attrs) {

    fun setOnButtonClick(action: () -> Unit) = setOnClickListener { action() }

    fun setComponentState(isEnabled: Boolean) {
        this.isEnabled = isEnabled
    }
}
