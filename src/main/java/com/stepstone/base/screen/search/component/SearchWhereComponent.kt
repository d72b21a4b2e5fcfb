/*
 * A location text field for a search form. Setup inflates the layout, binds the input, injects
 * dependencies and attaches the search behavior helper. Each text change notifies observers and
 * recomputes whether an optional attached view is shown. That same step squares or rounds the
 * input box's bottom corners to match. The current text is read back as a suggestion model, or
 * written normalized into a SearchCriteriaModel. Activity results are handed to the helper.
 */
package com.stepstone.base.screen.search.component

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.stepstone.base.domain.model.SCAutoCompleteType
import com.stepstone.base.screen.search.component.util.SCSearchBehaviorHelper
import injection.ScopedInjector
import app.models.AutoSuggestModel
import app.models.SearchCriteriaModel
import app.drawable2.LayoutIds
import resources.R
import app.drawable2.ResourceIds
import app.search.form.EditorActionListener
import app.search.form.Observer
import app.search.form.SearchFormView
import toothpick.ktp.delegate.inject
import utils.StringUtils

/**
 * T is the type of the optional view shown under the field while it holds text.
 */
class SearchWhereComponent<T : View> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), SearchFormView<EditorActionListener>, SCSearchBehaviorHelper.SearchBehaviorListener {

    private lateinit var inputWhereLayout: TextInputLayout
    private lateinit var inputWhereInput: TextInputEditText

    /**
     * Holds the layout's top-start radius, read once in setup after binding, so rounded corners
     * can be restored after being squared.
     */
    private var boxCornerRadius: Float = 0f
    private var containerValue: EditorActionListener? = null
    /**
     * Replaced wholesale by setSearchKeyword; the text field may drift from it afterwards, which
     * the autoSuggestModel getter reconciles.
     */
    private var currentAutoSuggestModel: AutoSuggestModel = AutoSuggestModel()

    var additionalView: T? = null

    override val observers: ArrayList<Observer> = arrayListOf()

    // Keeps the stored model in sync with the text currently typed by the user
    override val autoSuggestModel: AutoSuggestModel
        get() = if (currentAutoSuggestModel.description != whereText) {
            // Example: stored description "Berlin", field text "Bern" gives a copy with
            // description "Bern", and the stored model stays unchanged.
            currentAutoSuggestModel.copy(description = whereText)
        } else {
            currentAutoSuggestModel
        }

    val whereText: String
        get() = inputWhereInput.text.toString()

    /**
     * Resolved only after ScopedInjector.inject runs in setup, so it must not be touched before
     * that call.
     */
    private val searchBehaviorHelper: SCSearchBehaviorHelper by inject()

    init {
        // Runs setup during construction, so the lateinit views are bound before any public method
        // can be called.
        setup(context)
    }

    fun setAdditionalViewWhenWhereNotEmpty(additionalView: T) {
        this.additionalView = additionalView
        // Applies the visibility rule at once against the current text, since the text watcher
        // only fires on later edits.
        setRadiusComponentVisibility(whereText)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        inputWhereLayout.isEnabled = enabled
    }

    override fun setSearchKeyword(autoSuggestModel: AutoSuggestModel) {
        currentAutoSuggestModel = autoSuggestModel
        setValue(autoSuggestModel.description)
    }

    override fun setContainer(container: EditorActionListener) {
        this.containerValue = container
    }

    override fun getContainer(): EditorActionListener {
        // Throws until setContainer has been called.
        return containerValue ?: throw IllegalStateException("Container is not initialized")
    }

    fun setup(context: Context) {
        // The cast throws ClassCastException if the view is built with a context that is not an
        // Activity.
        ScopedInjector.inject(this, context as Activity)

        // Attaching to this view lets bindViews find the inflated ids through findViewById.
        LayoutInflater.from(context).inflate(LayoutIds.sc_component_search_form_where, this, true)
        bindViews()
        // Must follow bindViews, because inputWhereLayout is lateinit.
        boxCornerRadius = inputWhereLayout.boxCornerRadiusTopStart
        inputWhereInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Also fires for programmatic setText, so setSearchKeyword and updateSearchCriteria
            // notify observers too.
            override fun afterTextChanged(s: Editable?) {
                notifyObservers()
                setRadiusComponentVisibility(s.toString())
            }
        })

        setRadiusComponentVisibility(whereText)
        searchBehaviorHelper.attach(this)
    }

    private fun bindViews() {
        inputWhereLayout = findViewById(R.id.search_where_layout)
        inputWhereInput = findViewById(R.id.search_where_input)
    }

    /**
     * Example: text "  " is blank, so the view is hidden and all four corners rounded; "Köln"
     * shows the view and zeroes both bottom corners.
     */
    fun setRadiusComponentVisibility(text: String?) {
        if (additionalView == null) {
            // Without an attached view the corners are left as they are.
            return
        } else if (text.isNullOrBlank()) {
            additionalView?.visibility = View.GONE
            inputWhereLayout.setBoxCornerRadii(
                boxCornerRadius, boxCornerRadius, boxCornerRadius, boxCornerRadius
            )
        } else {
            additionalView?.visibility = View.VISIBLE
            inputWhereLayout.setBoxCornerRadii(
                boxCornerRadius, boxCornerRadius, 0f, 0f
            )
        }
    }

    private fun setValue(value: String?) {
        inputWhereInput.setText(value)
    }

    override fun onFocusChanged(focused: Boolean): Boolean {
        // Always returns false.
        return false
    }

    override fun updateSearchCriteria(search: SearchCriteriaModel) {
        setValue(search.where)
    }

    override fun getTouchableView(): View {
        return inputWhereInput
    }

    override fun getAutoSuggestRequestCode(): Int {
        return 17
    }

    override fun getAutoSuggestTypes(): ArrayList<String> {
        return arrayListOf("geocity")
    }

    override fun getAutoSuggestHintResourceId(): Int {
        return ResourceIds.sc_lbl_form_job_search_where_hint
    }

    override fun getView(): View {
        return this
    }

    override fun onSearchCriteriaChanged(search: SearchCriteriaModel) {
        // Writes the normalized text, not the raw text, into the criteria.
        search.where = StringUtils.normalize(whereText)
    }

    override fun getComponentType(): SCAutoCompleteType {
        return SCAutoCompleteType.Where
    }

    override fun onFormActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Returns whatever the helper reports for this result.
        return searchBehaviorHelper.onActivityResult(requestCode, resultCode, data)
    }
}
