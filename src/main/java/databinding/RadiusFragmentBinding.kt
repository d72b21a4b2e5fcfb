/*
 * Binds the radius screen's location input, radius slider and search button, and lets a view model
 * drive the slider's title once the screen is attached.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.doOnAttach
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding
import com.stepstone.base.core.autocomplete.presentation.view.input.FakeInputComponent
import com.stepstone.base.core.autocomplete.presentation.view.input.TitledSliderComponent
import com.stepstone.base.core.autocomplete.presentation.viewmodel.MapWithRadiusViewModel
import resources.R

/** Views of fragment_radius; the slider's title follows the view model's radius title. */
class RadiusFragmentBinding private constructor(private val rootView: View) : ViewBinding {

    val locationInput: FakeInputComponent = rootView.findViewById(R.id.locationInput)
    val radiusSlider: TitledSliderComponent = rootView.findViewById(R.id.radiusSlider)
    val searchButton: Button = rootView.findViewById(R.id.searchButton)

    override fun getRoot(): View = rootView

    fun setViewModel(viewModel: MapWithRadiusViewModel) {
        // The view-tree lifecycle owner can only be found once the view sits in a hierarchy, so
        // the lookup waits for attachment; doOnAttach runs at once if the view is already
        // attached. With no owner found nothing is observed, and each call adds another observer.
        rootView.doOnAttach { view ->
            view.findViewTreeLifecycleOwner()?.let { owner ->
                viewModel.radiusTitle.observe(owner) { radiusSlider.setSliderTitle(it) }
            }
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            RadiusFragmentBinding(inflater.inflate(R.layout.fragment_radius, parent, attachToParent))
    }
}
