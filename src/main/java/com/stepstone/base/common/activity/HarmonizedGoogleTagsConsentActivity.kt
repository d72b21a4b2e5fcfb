/*
 * The screen is driven by the view model's state. Button taps call saveDecision, and every emitted
 * ConsentUiState goes to render, which either finishes the activity once the decision is saved or
 * redraws the buttons and legal text.
 */
package com.stepstone.base.common.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.profile.consents.presentation.ConsentUiState
import com.stepstone.profile.consents.presentation.GoogleTagsConsentViewModel
import kotlinx.coroutines.launch
import locator.DependencyLocator
import resources.R

/**
 * Asks whether Google tags may be used: the legal text and an allow and a refuse button. The answer
 * is saved, then the screen closes. Without "isClosable" the user can't leave it unanswered.
 */
class HarmonizedGoogleTagsConsentActivity : SCActivity() {

    /**
     * Read lazily from the launching intent. A missing extra counts as false.
     */
    private val isClosable: Boolean by lazy { intent.getBooleanExtra("isClosable", false) }

    /**
     * Created through the ViewModelFactory from the dependency locator, so ViewModelProvider
     * returns the same instance after a configuration change.
     */
    private val viewModel: GoogleTagsConsentViewModel by lazy {
        ViewModelProvider(this, DependencyLocator.get(ViewModelFactory::class.java)).get(GoogleTagsConsentViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sc_activity_google_tags_consent)
        findViewById<View>(R.id.sc_google_tags_consent_allow).setOnClickListener { viewModel.saveDecision(true) }
        findViewById<View>(R.id.sc_google_tags_consent_refuse).setOnClickListener { viewModel.saveDecision(false) }
        // Collection runs in lifecycleScope, so it ends when the activity is destroyed.
        lifecycleScope.launch { viewModel.uiState.collect(::render) }
    }

    private fun render(state: ConsentUiState) {
        if (state.isSaved) {
            finish()
            return
        }
        // Both buttons stay disabled while a save runs, so a second decision can't be sent
        // meanwhile.
        findViewById<View>(R.id.sc_google_tags_consent_allow).isEnabled = !state.isSaving
        findViewById<View>(R.id.sc_google_tags_consent_refuse).isEnabled = !state.isSaving
        val texts = findViewById<LinearLayout>(R.id.sc_google_tags_consent_texts)
        // Cleared first because render runs for every state and would otherwise add the sections
        // again.
        texts.removeAllViews()
        // With no legal text, the container stays empty.
        state.legalText?.sections?.forEach { section ->
            texts.addView(TextView(this).apply {
                text = section.text
                maxLines = section.textStyle.maxLines
            })
        }
    }

    override fun onBackPressed() {
        if (isClosable) super.onBackPressed()
    }
}
