package com.stepstone.base.screen.search.component

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputEditText
import com.stepstone.base.domain.model.SCAutoCompleteType
import com.stepstone.base.screen.search.component.util.SCSearchBehaviorHelper
import injection.ScopedInjector
import app.models.AutoSuggestModel
import app.models.SearchCriteriaModel
import resources.R
import app.search.form.EditorActionListener
import app.search.form.Observer
import app.search.form.SearchFormView
import toothpick.ktp.delegate.inject

/**
 * Form field for the "what" (request 16 of the search forms). While auto-suggest is on, a tap opens
 * the autocomplete and the suggestion picked there, with its type and value, becomes the search's
 * what; text typed here is a what of its own, without a value.
 */
class SearchWhatComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), SearchFormView<EditorActionListener>, SCSearchBehaviorHelper.SearchBehaviorListener {

    private val inputWhatInput: TextInputEditText
    private var containerValue: EditorActionListener? = null
    private var currentAutoSuggestModel: AutoSuggestModel = AutoSuggestModel()

    override val observers: ArrayList<Observer> = arrayListOf()

    override val autoSuggestModel: AutoSuggestModel
        get() = if (currentAutoSuggestModel.description == whatText) currentAutoSuggestModel else AutoSuggestModel(whatText)

    private val whatText: String
        get() = inputWhatInput.text.toString()

    private val searchBehaviorHelper: SCSearchBehaviorHelper by inject()

    init {
        // Injection has to run before searchBehaviorHelper is used below.
        ScopedInjector.inject(this, context as Activity)
        LayoutInflater.from(context).inflate(R.layout.sc_component_search_form_what, this, true)
        inputWhatInput = findViewById(R.id.search_what_input)
        inputWhatInput.doAfterTextChanged { notifyObservers() }
        searchBehaviorHelper.attach(this)
    }

    override fun setSearchKeyword(autoSuggestModel: AutoSuggestModel) {
        // Stored before the text is set: setText reports the change, and the form then reads this model.
        currentAutoSuggestModel = autoSuggestModel
        inputWhatInput.setText(autoSuggestModel.description)
    }

    override fun updateSearchCriteria(search: SearchCriteriaModel) = setSearchKeyword(search.what)

    override fun onSearchCriteriaChanged(search: SearchCriteriaModel) {
        search.what = autoSuggestModel
    }

    override fun setContainer(container: EditorActionListener) {
        containerValue = container
    }

    override fun getContainer(): EditorActionListener = containerValue ?: throw IllegalStateException("Container is not initialized")

    override fun onFocusChanged(focused: Boolean): Boolean = false

    override fun getTouchableView(): View = inputWhatInput

    override fun getAutoSuggestRequestCode(): Int = 16

    override fun getAutoSuggestTypes(): ArrayList<String> =
        arrayListOf(*resources.getStringArray(R.array.sc_settings_auto_suggest_what_supported_input_types))

    override fun getAutoSuggestHintResourceId(): Int = R.string.sc_lbl_form_job_search_what_hint

    override fun getView(): View = this

    override fun getComponentType(): SCAutoCompleteType = SCAutoCompleteType.What

    override fun onFormActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        searchBehaviorHelper.onActivityResult(requestCode, resultCode, data)
}
