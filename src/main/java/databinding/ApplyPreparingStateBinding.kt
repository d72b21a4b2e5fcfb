/*
 * Inflates apply_preparing_state_fragment and keeps just two views found by id: the sheet and its
 * apply button. There is no header or outside-area reference, unlike the other sheet bindings.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.stepstone.feature.apply.presentation.bottomsheet.view.component.ApplyBottomSheetComponent
import resources.R

/** View binding of apply_preparing_state_fragment: the sheet and its apply button. */
class ApplyPreparingStateBinding private constructor(private val rootView: View) : ViewBinding {

    /**
     * Looked up once at construction; a missing id throws because the property is non-null.
     */
    val applyBottomSheetView: ApplyBottomSheetComponent = rootView.findViewById(R.id.applyBottomSheetView)
    val applyButton: MaterialButton = rootView.findViewById(R.id.applyButton)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Static for Java callers.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ApplyPreparingStateBinding(inflater.inflate(R.layout.apply_preparing_state_fragment, parent, attachToParent))
    }
}
