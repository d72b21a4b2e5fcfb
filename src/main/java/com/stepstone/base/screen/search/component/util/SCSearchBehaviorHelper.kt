package com.stepstone.base.screen.search.component.util

import android.app.Activity
import android.content.Intent
import android.view.View
import app.contracts.FeatureResolver
import app.models.AutoSuggestModel
import app.search.form.EditorActionListener
import com.stepstone.base.domain.model.SCAutoCompleteType
import app.features.FeatureFlag
import navigation.AutoCompleteIntentFactory

/**
 * Gives a search form field its auto-suggest behaviour: while the auto-suggest feature for the
 * field's type is on, tapping the field opens the auto-complete screen, and the item picked there
 * is handed back to the field.
 */
class SCSearchBehaviorHelper(
    private val activity: Activity,
    private val featureResolver: FeatureResolver,
    private val autoCompleteIntentFactory: AutoCompleteIntentFactory,
) {

    private var listener: SearchBehaviorListener? = null

    fun attach(listener: SearchBehaviorListener) {
        this.listener = listener
        val touchableView = listener.getTouchableView()
        val autoSuggestEnabled = isAutoSuggestEnabled(listener.getComponentType())
        if (autoSuggestEnabled) {
            // The field is not typed into; a tap opens the auto-complete screen instead.
            touchableView.isFocusableInTouchMode = false
            touchableView.setOnClickListener { openAutoSuggest(listener) }
        }
        touchableView.setOnFocusChangeListener { _, hasFocus ->
            if (!listener.onFocusChanged(hasFocus) && hasFocus && autoSuggestEnabled) {
                openAutoSuggest(listener)
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val listener = listener ?: return false
        if (requestCode != listener.getAutoSuggestRequestCode()) {
            return false
        }
        if (resultCode == Activity.RESULT_OK) {
            (data?.getSerializableExtra(AUTO_SUGGEST_ITEM) as? AutoSuggestModel)?.let { listener.setSearchKeyword(it) }
        }
        return true
    }

    private fun openAutoSuggest(listener: SearchBehaviorListener) {
        val intent = autoCompleteIntentFactory.createAutoCompleteIntent(
            activity,
            listener.getComponentType(),
            listener.autoSuggestModel,
            listener.getAutoSuggestHintResourceId(),
            true
        )
        listener.getContainer().startActivityForResult(intent, listener.getAutoSuggestRequestCode())
    }

    private fun isAutoSuggestEnabled(componentType: SCAutoCompleteType): Boolean {
        val flag = if (componentType == SCAutoCompleteType.Where) FeatureFlag.AUTO_SUGGEST_WHERE else FeatureFlag.AUTO_SUGGEST_WHAT
        return featureResolver.isEnabled(flag)
    }

    /** A search form field that can be filled from the auto-complete screen. */
    interface SearchBehaviorListener {

        val autoSuggestModel: AutoSuggestModel

        fun setSearchKeyword(autoSuggestModel: AutoSuggestModel)

        fun getContainer(): EditorActionListener

        /** Returns true when the field handled the focus change itself. */
        fun onFocusChanged(focused: Boolean): Boolean

        fun getTouchableView(): View

        fun getAutoSuggestRequestCode(): Int

        fun getAutoSuggestTypes(): ArrayList<String>

        fun getAutoSuggestHintResourceId(): Int

        fun getView(): View

        fun getComponentType(): SCAutoCompleteType
    }

    private companion object {
        const val AUTO_SUGGEST_ITEM = "autoSuggestItem"
    }
}
