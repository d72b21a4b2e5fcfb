/*
 * Binds the e-mail field and the main button under a view that is already inflated. The ids are
 * the ones ComponentCheckStatusBinding uses, so binding a view that contains that component
 * reaches the same widgets.
 */
package databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.stepstone.base.common.component.loaderbutton.SCLoaderButton
import resources.R

/** Binding of the e-mail step's field and main button, looked up below [rootView]. */
class FragmentBottomSheetCheckEmailBinding private constructor(private val rootView: View) : ViewBinding {

    val emailInput: TextInputEditText = rootView.findViewById(R.id.email_input)
    /**
     * Named mainButton here but bound to the next_button id, the same button
     * ComponentCheckStatusBinding calls nextButton.
     */
    val mainButton: SCLoaderButton = rootView.findViewById(R.id.next_button)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates nothing, and a fresh binding repeats both lookups.
         */
        @JvmStatic
        fun bind(rootView: View) = FragmentBottomSheetCheckEmailBinding(rootView)
    }
}
