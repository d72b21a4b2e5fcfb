/*
 * Inflates sc_component_fake_input into parent and binds its text view, with parent as the
 * binding's root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import resources.R

/** Views of sc_component_fake_input, merged into its parent. */
class FakeInputBinding private constructor(private val rootView: ViewGroup) : ViewBinding {

    /**
     * Looked up under parent; it is present only after inflation has attached the layout's views.
     */
    val inputText: TextView = rootView.findViewById(R.id.inputText)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): FakeInputBinding {
            // The returned view is dropped, so attachToParent must be true for inputText to be
            // found.
            inflater.inflate(R.layout.sc_component_fake_input, parent, attachToParent)
            return FakeInputBinding(parent)
        }
    }
}
