/*
 * Data binding adapters for RadioButtonFieldView: they read and set the answer and toggle
 * enabling, and report each checked change so that two-way binding can read the new answer back
 * through getAnswer.
 */
package app.questionnaire.binding

import android.view.View
import android.widget.RadioGroup
import androidx.databinding.InverseBindingListener
import questionnaire.R
import com.stepstone.questionnaire.presentation.views.RadioButtonFieldView
import answers.FieldAnswer

internal fun RadioButtonFieldView.getAnswer(): FieldAnswer? {
    return answer
}

internal fun RadioButtonFieldView.setCheckedAnswer(answer: FieldAnswer?) {
    // The answer's value is converted to an Int and used as the radio button's view id; a null
    // answer or value leaves the selection unchanged.
    answer?.value?.toInt()?.let { (findViewById<View>(R.id.sc_component_radio_group) as RadioGroup).check(it) }
}

internal fun RadioButtonFieldView.setEnabledState(isEnabled: Boolean) {
    setFieldEnabled(isEnabled)
}

internal fun RadioButtonFieldView.setOnAnswerChangedListener(attrChanged: InverseBindingListener) {
    (findViewById<View>(R.id.sc_component_radio_group) as RadioGroup).setOnCheckedChangeListener { _, _ ->
        attrChanged.onChange()
    }
}
