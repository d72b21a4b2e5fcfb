/*
 * Inflates apply_native_fragment and finds seven views by id at construction: the parent layout,
 * the outside area, the sheet, its header, both kinds of apply button and the overlay. The binding
 * only holds references. Visibility, loading state and clicks belong to its caller.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.stepstone.feature.apply.presentation.bottomsheet.view.component.ApplyBottomSheetComponent
import com.stepstone.feature.apply.presentation.bottomsheet.view.component.ApplyHeaderComponent
import com.stepstone.feature.apply.presentation.bottomsheet.view.component.ApplyLoaderButtonComponent
import resources.R

/** View binding of apply_native_fragment: the sheet (its form rows are [ApplyNativeFormBinding]'s), the space above it and the overlay over both. */
class ApplyNativeBinding private constructor(private val rootView: View) : ViewBinding {

    /**
     * Typed as ViewGroup, so whatever container the layout uses here, callers can add or remove
     * children.
     */
    val applyFragmentParentLayout: ViewGroup = rootView.findViewById(R.id.applyFragmentParentLayout)
    val applyOutsideBottomSheetView: View = rootView.findViewById(R.id.applyOutsideBottomSheetView)
    val applyBottomSheetView: ApplyBottomSheetComponent = rootView.findViewById(R.id.applyBottomSheetView)
    val applyHeader: ApplyHeaderComponent = rootView.findViewById(R.id.applyHeader)
    /**
     * Both the plain button and the loader button are bound; the binding does not choose which one
     * shows.
     */
    val applyButton: MaterialButton = rootView.findViewById(R.id.applyButton)
    val applyLoaderButton: ApplyLoaderButtonComponent = rootView.findViewById(R.id.applyLoaderButton)
    /**
     * A plain View, so only generic properties such as visibility or clicks are reachable without
     * a cast.
     */
    val applyOverlay: View = rootView.findViewById(R.id.applyOverlay)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Static for Java callers.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ApplyNativeBinding(inflater.inflate(R.layout.apply_native_fragment, parent, attachToParent))
    }
}
