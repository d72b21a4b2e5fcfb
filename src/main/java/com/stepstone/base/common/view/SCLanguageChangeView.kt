/*
 * Inflates a horizontal row with a language label and an action button, and keeps both child views
 * so callers can set the shown language and react to the button.
 */
package com.stepstone.base.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import resources.R

/** Shows the app's current language with an action to change it. */
class SCLanguageChangeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun interface OnActionClickListener {
        fun onActionClick()
    }

    private val languageView: TextView
    private val actionButton: Button

    init {
        orientation = HORIZONTAL
        // The layout must be inflated into this view before the two lookups below, or they would
        // not find the child views.
        inflate(context, R.layout.sc_component_language_change, this)
        languageView = findViewById(R.id.sc_language_change_language)
        actionButton = findViewById(R.id.sc_language_change_action)
    }

    fun setLanguageText(language: String) {
        languageView.text = language
    }

    fun setOnActionClickListener(listener: OnActionClickListener) {
        // Each call replaces the button's previous click listener, so only the latest listener is
        // notified.
        actionButton.setOnClickListener { listener.onActionClick() }
    }
}
