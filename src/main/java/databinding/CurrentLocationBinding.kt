/*
 * Inflates sc_component_current_location into parent and binds its location icon, with parent as
 * the binding's root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import resources.R

/** Views of sc_component_current_location, merged into its parent. */
class CurrentLocationBinding private constructor(private val rootView: ViewGroup) : ViewBinding {

    /**
     * Searched for under parent, so it is found only if inflation placed it there.
     */
    val locationIcon: ImageView = rootView.findViewById(R.id.locationIcon)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): CurrentLocationBinding {
            // The result is discarded. The icon lookup works only when attachToParent is true,
            // since otherwise nothing is added to parent.
            inflater.inflate(R.layout.sc_component_current_location, parent, attachToParent)
            return CurrentLocationBinding(parent)
        }
    }
}
