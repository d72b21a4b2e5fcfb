package databinding

import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.models.AutoSuggestModel
import app.models.SearchCriteriaModel
import app.search.form.bindAttrChangedListener
import app.search.form.getSearchCriteria
import app.search.form.setSearchCriteria
import com.stepstone.base.db.model.AlertFrequency
import com.stepstone.base.screen.search.component.SCSearchFormComponent
import resources.R

/**
 * The search (what, where) and the frequency choice of the alert forms, kept in step both ways with
 * the view model's criteria and frequency. The create form's what and where are search form fields,
 * filled from the autocomplete; the edit form's are plain text inputs.
 */
internal class AlertFormFields(private val rootView: View) {

    val frequencyGroup: RadioGroup = rootView.findViewById(R.id.alert_frequency_group)

    /** The edit form: what and where are typed into its text inputs. */
    fun bind(owner: LifecycleOwner, criteria: MutableLiveData<SearchCriteriaModel>, frequency: MutableLiveData<AlertFrequency>) {
        val whatInput: EditText = rootView.findViewById(R.id.alert_criteria_what)
        val whereInput: EditText = rootView.findViewById(R.id.alert_criteria_where)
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
        bindFrequency(owner, frequency)
    }

    /**
     * The create form: what and where are [searchForm]'s fields, bound through the form's binding
     * adapters; copies go each way, so neither side changes the other's model in place.
     */
    fun bind(owner: LifecycleOwner, searchForm: SCSearchFormComponent<*>, criteria: MutableLiveData<SearchCriteriaModel>, frequency: MutableLiveData<AlertFrequency>) {
        criteria.observe(owner) { model ->
            // Nullable, so that the adapter (which skips an equal model) is called, not the form's own setter.
            val copy: SearchCriteriaModel? = model.copy()
            searchForm.setSearchCriteria(copy)
        }
        searchForm.bindAttrChangedListener { criteria.value = searchForm.getSearchCriteria().copy() }
        bindFrequency(owner, frequency)
    }

    private fun bindFrequency(owner: LifecycleOwner, frequency: MutableLiveData<AlertFrequency>) {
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
