/*
 * Wraps an inflated edit text and its input layout, and turns typing into a stream of query
 * strings. Each text change is pushed into a BehaviorSubject, which the callback given to
 * subscribeToQuery receives until dispose is called. Text can be set in code without emitting by
 * turning forwarding off with setTextChangeEnabled before setEditTextValue and back on afterwards.
 */
package com.stepstone.base.core.autocomplete.presentation.view.input

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputLayout
import com.stepstone.base.core.ui.utils.edit.FocusedEditText
import com.stepstone.base.core.ui.utils.extensions.bindView
import com.stepstone.base.core.ui.utils.text.TextChangeListener
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.disposables.Disposable
import app.resources7.IdRes
import app.resources7.LayoutRes

class SCAutoCompleteComponent(
    context: Context?, attrs: AttributeSet?
) : LinearLayout(context, attrs), TextChangeListener {

    /**
     * A BehaviorSubject replays the last query to a new subscriber, so subscribing after typing
     * still delivers the current text.
     */
    private val querySubject = BehaviorSubject.create<String>()
    private var queryDisposable: Disposable? = null
    /**
     * The views are resolved lazily by id, so they must not be read before the layout is inflated
     * in init.
     */
    private val editTextDelegate: Lazy<FocusedEditText> = bindView(IdRes.autoCompleteEditText)
    private val inputLayoutDelegate: Lazy<TextInputLayout> = bindView(IdRes.autoCompleteInputLayout)

    val autoCompleteEditText: FocusedEditText by editTextDelegate
    val autoCompleteInputLayout: TextInputLayout by inputLayoutDelegate

    private var textChangeEnabled = true

    init {
        LayoutInflater.from(context).inflate(LayoutRes.sc_component_auto_complete_query, this, true)
        // Registration must follow inflation, because the edit text only exists in the inflated
        // layout.
        autoCompleteEditText.addTextChangedListener(this)
    }

    fun subscribeToQuery(action: (String) -> Unit) {
        // Only the latest subscription is kept for dispose; an earlier one stays subscribed.
        queryDisposable = querySubject.subscribe { action(it) }
    }

    override fun afterTextChanged(editable: Editable?) {
        // While forwarding is off, edits are dropped rather than queued, so turning it back on
        // does not replay them.
        if (textChangeEnabled)
            querySubject.onNext(editable.toString())
    }

    fun dispose() {
        queryDisposable?.dispose()
    }

    fun setHintAndValue(hint: String, valueInput: String) {
        autoCompleteEditText.hint = hint
        setEditTextValue(valueInput)
    }

    fun setEditTextValue(title: String) {
        with(autoCompleteEditText) {
            setText(title)
            // Puts the cursor at the end of the new text. setText also reaches afterTextChanged,
            // so the value is emitted unless forwarding is off.
            setSelection(title.length)
        }
    }

    fun setDoneActionEnabled(isEnabled: Boolean): SCAutoCompleteComponent {
        autoCompleteEditText.imeOptions = if (isEnabled)
            EditorInfo.IME_ACTION_DONE
        else
            EditorInfo.IME_ACTION_NONE

        // Returns this so the call can be chained.
        return this
    }

    fun setTextChangeEnabled(enabled: Boolean) {
        textChangeEnabled = enabled
    }

    fun setOnEditorActionDone(callbackText: (String) -> Unit) {
        autoCompleteEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Null text is reported as an empty string.
                callbackText(autoCompleteEditText.text?.toString() ?: "")
            }
            // Returning false marks the action as unhandled, so the editor's default handling
            // still runs after the callback.
            false
        }
    }
}
