/*
 * Wraps the inflated apply_web_view_fragment layout and finds its sheet, header, button row and
 * apply button by id once, when the binding is built. Callers get an instance only through
 * inflate, which casts the inflated view to LinearLayout.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.stepstone.feature.apply.presentation.bottomsheet.view.component.ApplyBottomSheetComponent
import com.stepstone.feature.apply.presentation.bottomsheet.view.component.ApplyHeaderComponent
import resources.R

/** View binding of apply_web_view_fragment, the sheet of the web apply forms: the web view goes in under its header. */
class ApplyAtsiFragmentBinding private constructor(private val rootView: LinearLayout) : ViewBinding {

    /**
     * Not looked up: the same object as the root, under a second name.
     */
    val container: LinearLayout = rootView
    /**
     * A missing id fails construction, because Kotlin null-checks findViewById's result before
     * storing it in a non-null property.
     */
    val applyBottomSheetView: ApplyBottomSheetComponent = rootView.findViewById(R.id.applyBottomSheetView)
    val applyHeader: ApplyHeaderComponent = rootView.findViewById(R.id.applyHeader)
    val applyButtonLayout: View = rootView.findViewById(R.id.applyButtonLayout)
    val applyButton: MaterialButton = rootView.findViewById(R.id.applyButton)

    /**
     * Narrows ViewBinding's View return type to LinearLayout, which the constructor already
     * guarantees.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Lets Java callers use inflate as a static method.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ApplyAtsiFragmentBinding(inflater.inflate(R.layout.apply_web_view_fragment, parent, attachToParent) as LinearLayout)
    }
}
