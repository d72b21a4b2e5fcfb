/*
 * Inflates sc_component_titled_slider into a parent and binds its slider and title, looked up
 * below that parent.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.slider.Slider
import resources.R

/** Views of sc_component_titled_slider, merged into its parent. */
class TitledSliderBinding private constructor(private val rootView: ViewGroup) : ViewBinding {

    val slider: Slider = rootView.findViewById(R.id.slider)
    val sliderTitle: TextView = rootView.findViewById(R.id.sliderTitle)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): TitledSliderBinding {
            inflater.inflate(R.layout.sc_component_titled_slider, parent, attachToParent)
            // The binding's root is parent, not the inflated view, so both lookups search
            // everything under parent, including views that were there before.
            return TitledSliderBinding(parent)
        }
    }
}
