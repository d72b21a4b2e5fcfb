/*
 * Hosts SCAutoCompleteFragment in a toolbar screen, built from the extras that IntentBuilder
 * writes. The fragment reports the chosen result through onAutoCompleteResult, which sets the
 * activity result and closes the screen. setNavigationClickListener lets a fragment take over the
 * toolbar's back button.
 */
package com.stepstone.base.core.autocomplete.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.models.AutoSuggestModel
import autocomplete.AutoCompleteContainer
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.domain.model.SCAutoCompleteType
import containers.AutoCompleteFragmentArgs
import resources.R

/**
 * Full-screen autocomplete for one search field. The suggestion picked there comes back as this
 * activity's result (see AutoCompleteNavigator for the extras).
 */
class SCAutoCompleteActivity : SCActivity(), AutoCompleteContainer {

    /**
     * Assigned in onCreate before any call to setNavigationClickListener; a call made earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sc_activity_auto_complete)
        toolbar = findViewById(R.id.sc_auto_complete_toolbar)
        // By default, the navigation button finishes the screen.
        setNavigationClickListener(null)
        // After recreation the fragment manager restores the fragment, so a new one is added only
        // on first creation.
        if (savedInstanceState == null) {
            // A hint id of 0 means no hint and becomes "". A missing type falls back to What, a
            // missing item to an empty AutoSuggestModel, and a missing free-text flag to true.
            val hintResId = intent.getIntExtra(EXTRA_HINT, 0)
            val fragment = SCAutoCompleteFragment.newInstance(
                AutoCompleteFragmentArgs(
                    componentType = intent.getParcelableExtra(EXTRA_TYPE) ?: SCAutoCompleteType.What,
                    hint = if (hintResId != 0) getString(hintResId) else "",
                    autoSuggestItem = intent.getSerializableExtra(EXTRA_ITEM) as? AutoSuggestModel ?: AutoSuggestModel(),
                    sendTrackState = true,
                    freeTextInputEnabled = intent.getBooleanExtra(EXTRA_FREE_TEXT, true)
                )
            )
            showFragmentDefault(fragment, CONTAINER_ID)
        }
    }

    /** A null listener makes the toolbar's navigation button close the screen. */
    fun setNavigationClickListener(listener: ((View) -> Unit)?) =
        toolbar.setNavigationOnClickListener { view -> listener?.invoke(view) ?: finish() }

    /**
     * The id is used as the result code, and searchData is returned to the caller as is.
     */
    override fun onAutoCompleteResult(id: Int, searchData: Intent?) {
        setResult(id, searchData)
        finish()
    }

    object IntentBuilder {

        /**
         * The hint is passed as a string resource id, with 0 for none.
         */
        fun createIntent(
            context: Context,
            componentType: SCAutoCompleteType,
            autoSuggestModel: AutoSuggestModel,
            autoSuggestHintResourceId: Int,
            freeTextInputEnabled: Boolean
        ): Intent = Intent(context, SCAutoCompleteActivity::class.java)
            .putExtra(EXTRA_TYPE, componentType)
            .putExtra(EXTRA_ITEM, autoSuggestModel)
            .putExtra(EXTRA_HINT, autoSuggestHintResourceId)
            .putExtra(EXTRA_FREE_TEXT, freeTextInputEnabled)

        /** The "what" field with no hint, free text allowed. */
        fun createSimpleIntent(context: Context, autoSuggestModel: AutoSuggestModel): Intent =
            createIntent(context, SCAutoCompleteType.What, autoSuggestModel, 0, true)
    }

    companion object {
        /**
         * The profile activity and AutoCompleteNavigator use this container id too.
         */
        val CONTAINER_ID = R.id.sc_auto_complete_container
        /**
         * EXTRA_TYPE and EXTRA_ITEM have the same string values as AutoCompleteNavigator's
         * COMPONENT_TYPE and AUTO_SUGGEST_ITEM keys.
         */
        private const val EXTRA_TYPE = "componentType"
        private const val EXTRA_ITEM = "autoSuggestItem"
        private const val EXTRA_HINT = "autoSuggestHintResourceId"
        private const val EXTRA_FREE_TEXT = "freeTextInputEnabled"
    }
}
