/*
 * Binds the work preferences screen and fills it from a view model. Assigning viewModel copies the
 * picture, title and text of its configuration into the views and points the button at the model's
 * add action; the chip group is only exposed here.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.google.android.material.chip.ChipGroup
import com.stepstone.feature.profile.presentation.workpreferences.viewmodel.WorkPreferencesViewModel
import profile.R

/**
 * Binding of fragment_profile_work_preferences: the list's picture, title and text come from the
 * view model's configuration, and the button opens its picker.
 */
class WorkPreferencesBinding private constructor(private val rootView: View) : ViewBinding {

    val workPreferencesIllustration: ImageView = rootView.findViewById(R.id.work_preferences_illustration)
    val workPreferencesTitle: TextView = rootView.findViewById(R.id.work_preferences_title)
    val workPreferencesDescription: TextView = rootView.findViewById(R.id.work_preferences_description)
    val workPreferencesChipGroup: ChipGroup = rootView.findViewById(R.id.work_preferences_chip_group)
    val workPreferencesButton: Button = rootView.findViewById(R.id.work_preferences_button)

    var lifecycleOwner: LifecycleOwner? = null

    var viewModel: WorkPreferencesViewModel? = null
        set(value) {
            field = value
            // A null model or configuration leaves the three views as they were.
            value?.configuration?.let { configuration ->
                workPreferencesIllustration.setImageResource(configuration.illustration)
                workPreferencesTitle.setText(configuration.title)
                workPreferencesDescription.setText(configuration.description)
            }
            // The listener is replaced on each assignment and keeps the value it was given, so
            // after viewModel is set to null a click does nothing.
            workPreferencesButton.setOnClickListener { value?.onAddButtonClicked() }
        }

    override fun getRoot(): View = rootView
}
