/*
 * Holds the create-alert form's views, found once in the inflated layout, and wires them to a
 * CreateAlertViewModel. Binding happens only in the viewModel setter, and only if lifecycleOwner
 * is already set. The form fields go through AlertFormFields, and the push and email checkboxes
 * and the email text are kept in step both ways. The enabled, visibility and submit flags only
 * flow from the view model to the views.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import app.search.form.EditorActionListener
import com.stepstone.base.screen.search.component.SCSearchFormComponent
import com.stepstone.feature.alerts.screen.create.AlertEmailComponent
import com.stepstone.feature.alerts.screen.create.CreateAlertViewModel
import resources.R

/**
 * Views of activity_create_alert. Once [lifecycleOwner] and then [viewModel] are set, the form
 * follows the view model's LiveData and writes the user's input back into it.
 */
internal class ActivityCreateAlertBinding private constructor(private val rootView: View) : ViewBinding {

    val alertCreateAgreementsContainer: SCSearchFormComponent<EditorActionListener> =
        rootView.findViewById(R.id.alert_create_agreements_container)
    val formFields = AlertFormFields(rootView)
    val alertPushCheckbox: CheckBox = rootView.findViewById(R.id.alert_push_checkbox)
    val alertEmailCheckbox: CheckBox = rootView.findViewById(R.id.alert_email_checkbox)
    val alertEmail: AlertEmailComponent = rootView.findViewById(R.id.alert_email)
    val alertConfirmationNotice: TextView = rootView.findViewById(R.id.alert_confirmation_notice)
    val alertCreateSubmitBtn: Button = rootView.findViewById(R.id.alert_create_submit_btn)

    var lifecycleOwner: LifecycleOwner? = null

    /**
     * Setting the owner later does not bind a view model already stored, and each set that binds
     * registers its observers and listeners again.
     */
    var viewModel: CreateAlertViewModel? = null
        set(value) {
            field = value
            val owner = lifecycleOwner
            if (value != null && owner != null) bind(value, owner)
        }

    override fun getRoot(): View = rootView

    private fun bind(viewModel: CreateAlertViewModel, owner: LifecycleOwner) {
        formFields.bind(owner, alertCreateAgreementsContainer, viewModel.criteria, viewModel.frequency)
        alertPushCheckbox.bindChecked(owner, viewModel.frequencyChecked)
        viewModel.pushEnabledData.observe(owner) { alertPushCheckbox.isEnabled = it }
        alertEmailCheckbox.bindChecked(owner, viewModel.emailChecked)
        viewModel.emailEnabledData.observe(owner) {
            alertEmailCheckbox.isEnabled = it
            alertEmail.isEnabled = it
        }
        // Only the checkbox hides; the email input stays visible.
        viewModel.jobAgentEnabledData.observe(owner) { alertEmailCheckbox.visibility = if (it) View.VISIBLE else View.GONE }
        // Both directions compare first, so a value written by one side does not bounce back
        // through the other; a null email shows as empty text.
        viewModel.email.observe(owner) { if (alertEmail.editText.text.toString() != it.orEmpty()) alertEmail.editText.setText(it) }
        alertEmail.editText.doAfterTextChanged { text ->
            if (viewModel.email.value != text.toString()) viewModel.email.value = text.toString()
        }
        viewModel.confirmationRequiredData.observe(owner) { alertConfirmationNotice.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.submitEnabledData.observe(owner) { alertCreateSubmitBtn.isEnabled = it }
    }

    /**
     * Links a checkbox both ways to a Boolean LiveData. The equality checks stop the observer and
     * the listener from triggering each other, and this replaces any earlier checked listener on
     * the button.
     */
    private fun CompoundButton.bindChecked(owner: LifecycleOwner, data: MutableLiveData<Boolean>) {
        data.observe(owner) { if (isChecked != it) isChecked = it }
        setOnCheckedChangeListener { _, checked -> if (data.value != checked) data.value = checked }
    }

    companion object {
        /**
         * Inflated without a parent, so the caller attaches the root itself.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityCreateAlertBinding =
            ActivityCreateAlertBinding(inflater.inflate(R.layout.activity_create_alert, null, false))
    }
}
