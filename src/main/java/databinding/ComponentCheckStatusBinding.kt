/*
 * Inflates component_check_status detached and attaches it only on request, then finds the e-mail
 * field's layout, its edit text and the continue button by id. Because inflation never attaches,
 * the binding's root is always the layout's own top view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.stepstone.base.common.component.loaderbutton.SCLoaderButton
import com.stepstone.base.core.ui.utils.edit.autovalidator.SelfValidatingTextInputLayout
import resources.R

/** View binding of component_check_status: the e-mail field and the continue button. */
class ComponentCheckStatusBinding private constructor(private val rootView: View) : ViewBinding {

    /**
     * The wrapping layout and its edit text have separate ids: one holds the self-validating
     * behaviour, the other the typed text.
     */
    val emailInputLayout: SelfValidatingTextInputLayout = rootView.findViewById(R.id.email_input_layout)
    val emailInput: TextInputEditText = rootView.findViewById(R.id.email_input)
    val nextButton: SCLoaderButton = rootView.findViewById(R.id.next_button)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ComponentCheckStatusBinding {
            // With attach false, inflate returns this layout's root rather than parent; parent
            // still supplies layout parameters when it is non-null.
            val root = inflater.inflate(R.layout.component_check_status, parent, false)
            // With a null parent, nothing is added even when attachToParent is true, and the view
            // stays detached.
            if (attachToParent) parent?.addView(root)
            return ComponentCheckStatusBinding(root)
        }
    }
}
