package databinding

import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.models.AutoSuggestModel
import app.models.SearchCriteriaModel
import com.stepstone.base.db.model.AlertFrequency
import resources.R

/**
 * The search fields (what, where) and the frequency choice of the alert forms, kept in step both
 * ways with the view model's criteria and frequency.
 */
internal class AlertFormFields(rootView: View) {

    val whatInput: EditText = rootView.findViewById(R.id.alert_criteria_what)
    val whereInput: EditText = rootView.findViewById(R.id.alert_criteria_where)
    val frequencyGroup: RadioGroup = rootView.findViewById(R.id.alert_frequency_group)

    fun bind(owner: LifecycleOwner, criteria: MutableLiveData<SearchCriteriaModel>, frequency: MutableLiveData<AlertFrequency>) {
        criteria.observe(owner) { model ->
            whatInput.setTextIfChanged(model.what.description)
            whereInput.setTextIfChanged(model.where)
        }
        whatInput.doAfterTextChanged { text ->
            val current = criteria.value ?: return@doAfterTextChanged
            if (current.what.description != text.toString()) {
                criteria.value = SearchCriteriaModel(current).apply { what = AutoSuggestModel(description = text.toString()) }
            }
        }
        whereInput.doAfterTextChanged { text ->
            val current = criteria.value ?: return@doAfterTextChanged
            if (current.where != text.toString()) {
                criteria.value = SearchCriteriaModel(current).apply { where = text.toString() }
            }
        }
        frequency.observe(owner) { value -> FREQUENCY_IDS[value]?.let { frequencyGroup.check(it) } }
        frequencyGroup.setOnCheckedChangeListener { _, checkedId ->
            FREQUENCY_IDS.entries.firstOrNull { it.value == checkedId }?.let { frequency.value = it.key }
        }
    }

    private fun EditText.setTextIfChanged(value: String) {
        if (text.toString() != value) setText(value)
    }

    private companion object {
        val FREQUENCY_IDS = mapOf(
            AlertFrequency.INSTANTLY to R.id.alert_frequency_instantly,
            AlertFrequency.ONCE_A_DAY to R.id.alert_frequency_once_a_day,
            AlertFrequency.TWICE_A_DAY to R.id.alert_frequency_twice_a_day
        )
    }
}
