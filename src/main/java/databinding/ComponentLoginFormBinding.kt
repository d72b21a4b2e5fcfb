/*
 * Inflates component_login_form without attaching it, adds it to parent if asked, and then finds
 * two field pairs and the log-in button by id. Each pair is a self-validating layout plus its edit
 * text. Every lookup runs in the constructor, so a layout missing any of the five ids throws
 * there.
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

/** View binding of component_login_form: e-mail and password fields and the log-in button. */
class ComponentLoginFormBinding private constructor(private val rootView: View) : ViewBinding {

    val emailInputLayout: SelfValidatingTextInputLayout = rootView.findViewById(R.id.email_input_layout)
    val emailInput: TextInputEditText = rootView.findViewById(R.id.email_input)
    /**
     * Password pair, structured like the e-mail pair above: layout first, then its edit text.
     */
    val passwordInputLayout: SelfValidatingTextInputLayout = rootView.findViewById(R.id.password_input_layout)
    val passwordInput: TextInputEditText = rootView.findViewById(R.id.password_input)
    /**
     * A loader button, not a plain button, so callers reach its loading state through this
     * reference.
     */
    val loginButton: SCLoaderButton = rootView.findViewById(R.id.login_button)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ComponentLoginFormBinding {
            // Inflating detached makes the return value this layout's own root; with attach true
            // it would be parent, and the lookups would search the whole parent.
            val root = inflater.inflate(R.layout.component_login_form, parent, false)
            // Attachment happens only when both attachToParent is true and parent is non-null;
            // otherwise the root is returned unattached.
            if (attachToParent) parent?.addView(root)
            return ComponentLoginFormBinding(root)
        }
    }
}
