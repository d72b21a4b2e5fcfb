package com.stepstone.questionnaire.presentation.views

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import answers.FieldAnswer

/** A questionnaire field answered in words: the question, an input and a line for an error. */
class TextFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val title = TextView(context)
    val input = EditText(context).apply { isSaveFromParentEnabled = false }
    private val error = TextView(context).apply {
        setTextColor(Color.RED)
        visibility = View.GONE
    }

    var questionId: String = ""
        private set

    init {
        orientation = VERTICAL
        addView(title)
        addView(input)
        addView(error)
        // Typing clears the error that a send without an answer showed
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = showError(null)
        })
    }

    fun bind(questionId: String, question: String) {
        this.questionId = questionId
        title.text = question
        input.hint = question
    }

    /** The text typed, trimmed; null while it is blank. */
    val answer: FieldAnswer?
        get() = input.text.toString().trim().takeIf { it.isNotEmpty() }?.let { FieldAnswer(questionId, it) }

    fun setFieldEnabled(enabled: Boolean) {
        input.isEnabled = enabled
    }

    /** Shows [message] under the input; null hides it. */
    fun showError(message: String?) {
        error.text = message
        error.visibility = if (message == null) View.GONE else View.VISIBLE
    }
}
