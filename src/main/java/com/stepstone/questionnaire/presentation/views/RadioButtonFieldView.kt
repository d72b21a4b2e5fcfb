package com.stepstone.questionnaire.presentation.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import answers.FieldAnswer
import questionnaire.R

/**
 * A questionnaire field answered by picking one option: the question, its options (radio buttons
 * whose ids are 1, 2, ... in the order given) and a line for an error. Its [answer] holds the id of
 * the option checked.
 */
class RadioButtonFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val title = TextView(context)
    private val group = RadioGroup(context).apply {
        id = R.id.sc_component_radio_group
        // Every field of a form holds a group of this id: their states are not saved by id
        isSaveFromParentEnabled = false
    }
    private val error = TextView(context).apply {
        setTextColor(Color.RED)
        visibility = View.GONE
    }

    var questionId: String = ""
        private set

    init {
        orientation = VERTICAL
        addView(title)
        addView(group)
        addView(error)
    }

    fun bind(questionId: String, question: String, options: List<String>) {
        this.questionId = questionId
        title.text = question
        group.removeAllViews()
        options.forEachIndexed { index, option ->
            group.addView(RadioButton(context).apply {
                id = index + 1
                text = option
            })
        }
    }

    /** The option checked, by its id; null while none is checked. */
    val answer: FieldAnswer?
        get() = group.checkedRadioButtonId.takeIf { it != View.NO_ID }?.let { FieldAnswer(questionId, it.toString()) }

    fun setFieldEnabled(enabled: Boolean) {
        group.isEnabled = enabled
        (0 until group.childCount).forEach { group.getChildAt(it).isEnabled = enabled }
    }

    /** Shows [message] under the options; null hides it. */
    fun showError(message: String?) {
        error.text = message
        error.visibility = if (message == null) View.GONE else View.VISIBLE
    }
}
