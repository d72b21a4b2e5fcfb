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

/**
 * View binding of apply_screening_questions_fragment: the sheet, its header (whose back button is
 * [closeButton]), its send button and the loader that stands in for it while sending; the form
 * inside is [ApplyFormBinding]'s.
 */
class ApplyScreeningQuestionsBinding private constructor(private val rootView: View) : ViewBinding {

    val applyFragmentParentLayout: ViewGroup = rootView.findViewById(R.id.applyFragmentParentLayout)
    val applyBottomSheetView: ApplyBottomSheetComponent = rootView.findViewById(R.id.applyBottomSheetView)
    val header: ApplyHeaderComponent = rootView.findViewById(R.id.header)
    val closeButton: View = rootView.findViewById(R.id.closeButton)
    val applyButton: MaterialButton = rootView.findViewById(R.id.applyButton)
    val loadingView: ApplyLoaderButtonComponent = rootView.findViewById(R.id.loadingView)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ApplyScreeningQuestionsBinding(inflater.inflate(R.layout.apply_screening_questions_fragment, parent, attachToParent))
    }
}
