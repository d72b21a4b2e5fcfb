/*
 * Holds the edit-alert form's views and binds them to an EditAlertViewModel when viewModel is set
 * after lifecycleOwner; with no owner yet, nothing is bound. The what and where text inputs and
 * the frequency group follow the criteria and frequency both ways, and the edit button follows
 * nonEmptySearch.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.search.form.EditorActionListener
import com.stepstone.base.screen.search.component.SCSearchFormComponent
import com.stepstone.feature.alerts.screen.edit.EditAlertViewModel
import resources.R

/**
 * Views of activity_edit_alert. Once [lifecycleOwner] and then [viewModel] are set, the form
 * shows the loaded alert and writes the user's changes back into the view model.
 */
internal class ActivityEditAlertBinding private constructor(private val rootView: View) : ViewBinding {

    val editAlertSearchForm: SCSearchFormComponent<EditorActionListener> = rootView.findViewById(R.id.edit_alert_search_form)
    val formFields = AlertFormFields(rootView)
    val editAlertButton: Button = rootView.findViewById(R.id.edit_alert_button)

    var lifecycleOwner: LifecycleOwner? = null

    var viewModel: EditAlertViewModel? = null
        set(value) {
            field = value
            val owner = lifecycleOwner
            if (value != null && owner != null) {
                // This is the overload without a search form: what and where come from plain text
                // inputs.
                formFields.bind(owner, value.criteria, value.frequency)
                value.nonEmptySearch.observe(owner) { editAlertButton.isEnabled = it }
            }
        }

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflated without a parent; the caller attaches the root.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityEditAlertBinding =
            ActivityEditAlertBinding(inflater.inflate(R.layout.activity_edit_alert, null, false))
    }
}
