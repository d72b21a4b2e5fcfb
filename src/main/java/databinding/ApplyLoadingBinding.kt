/*
 * Inflates apply_loading_fragment and finds four views by id when the binding is built. Its fields
 * use the same ids as ApplyErrorFragmentBinding's, so code that drives one sheet's views can drive
 * the other's, with only the inflated layout differing.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.stepstone.feature.apply.presentation.bottomsheet.view.component.ApplyBottomSheetComponent
import com.stepstone.feature.apply.presentation.bottomsheet.view.component.ApplyHeaderComponent
import resources.R

/** View binding of apply_loading_fragment: the sheet with its header and apply button, and the space above it. */
class ApplyLoadingBinding private constructor(private val rootView: View) : ViewBinding {

    /**
     * Found under the root at construction; if the id is absent, the non-null property throws
     * rather than holding null.
     */
    val applyOutsideBottomSheetView: View = rootView.findViewById(R.id.applyOutsideBottomSheetView)
    val applyBottomSheetView: ApplyBottomSheetComponent = rootView.findViewById(R.id.applyBottomSheetView)
    val applyHeader: ApplyHeaderComponent = rootView.findViewById(R.id.applyHeader)
    val applyButton: MaterialButton = rootView.findViewById(R.id.applyButton)

    /**
     * The inflated root.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Static for Java callers.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ApplyLoadingBinding(inflater.inflate(R.layout.apply_loading_fragment, parent, attachToParent))
    }
}
