/*
 * Binds five form rows under a view that is already inflated. bind inflates nothing, so its
 * argument's subtree must contain every row id, or construction throws when a non-null property
 * receives null.
 */
package databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.stepstone.feature.apply.presentation.bottomsheet.view.component.ApplyFormRowComponent
import resources.R

/** View binding of the native apply form's rows, inside apply_native_fragment. */
class ApplyNativeFormBinding private constructor(private val rootView: View) : ViewBinding {

    /**
     * All five rows share one component type, so one routine can set up any of them.
     */
    val personalInfoRow: ApplyFormRowComponent = rootView.findViewById(R.id.personalInfoRow)
    val profileDetailsRow: ApplyFormRowComponent = rootView.findViewById(R.id.profileDetailsRow)
    val cvRow: ApplyFormRowComponent = rootView.findViewById(R.id.cvRow)
    val otherDocumentsRow: ApplyFormRowComponent = rootView.findViewById(R.id.otherDocumentsRow)
    val coverLetterRow: ApplyFormRowComponent = rootView.findViewById(R.id.coverLetterRow)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Each call builds a new binding and repeats the five lookups; nothing is cached.
         */
        @JvmStatic
        fun bind(rootView: View) = ApplyNativeFormBinding(rootView)
    }
}
