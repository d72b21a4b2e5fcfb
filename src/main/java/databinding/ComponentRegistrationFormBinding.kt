/*
 * Inflates component_registration_form detached, adds it to parent on request, and binds three
 * field pairs, a legal text and the confirm button. Each pair couples a self-validating layout
 * with the edit text inside it. All eight lookups happen in the constructor, so the binding is
 * complete or construction throws.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.stepstone.base.common.component.loaderbutton.SCLoaderButton
import com.stepstone.base.core.ui.utils.edit.autovalidator.SelfValidatingTextInputLayout
import resources.R

/** View binding of component_registration_form: e-mail, first and last name, the legal text and the confirm button. */
class ComponentRegistrationFormBinding private constructor(private val rootView: View) : ViewBinding {

    /**
     * The e-mail pair comes first; its ids match the check-status and login forms, so code written
     * against those ids reads the same here.
     */
    val emailInputLayout: SelfValidatingTextInputLayout = rootView.findViewById(R.id.email_input_layout)
    val emailInput: TextInputEditText = rootView.findViewById(R.id.email_input)
    /**
     * First-name pair: validating layout, then its edit text.
     */
    val firstNameInputLayout: SelfValidatingTextInputLayout = rootView.findViewById(R.id.first_name_input_layout)
    val firstNameInput: TextInputEditText = rootView.findViewById(R.id.first_name_input)
    /**
     * Last-name pair, in the same order.
     */
    val lastNameInputLayout: SelfValidatingTextInputLayout = rootView.findViewById(R.id.last_name_input_layout)
    val lastNameInput: TextInputEditText = rootView.findViewById(R.id.last_name_input)
    /**
     * A plain TextView; any links or styled spans in it are for the caller to set.
     */
    val legalText: TextView = rootView.findViewById(R.id.legal_text)
    /**
     * Loader button, so the caller can show progress on the same button that submits.
     */
    val confirmButton: SCLoaderButton = rootView.findViewById(R.id.confirm_button)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ComponentRegistrationFormBinding {
            // Attach is false here so the return value is the form's own root, never parent,
            // whatever attachToParent says.
            val root = inflater.inflate(R.layout.component_registration_form, parent, false)
            // A null parent skips attaching silently.
            if (attachToParent) parent?.addView(root)
            return ComponentRegistrationFormBinding(root)
        }
    }
}
