/*
 * Wraps the inflated password-step layout and hands out its log-in form and button as typed
 * fields, found once in the constructor. Callers get it only through inflate.
 */
package loginbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.stepstone.feature.login.presentation.loginflow.view.components.SCLoginFlowButton
import com.stepstone.feature.login.presentation.loginflow.view.components.SCLoginFormComponent
import loginres.R

/** View binding of sc_fragment_type_password: the log-in form and the forgot-password button. */
class FragmentPasswordBinding private constructor(private val rootView: View) : ViewBinding {

    /**
     * Looked up during construction, so a missing or differently typed view makes the constructor
     * throw.
     */
    val loginForm: SCLoginFormComponent = rootView.findViewById(R.id.login_form)
    val loginFlowBackButton: SCLoginFlowButton = rootView.findViewById(R.id.login_flow_back_button)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPasswordBinding {
            // Inflated without attaching, so the parent gives layout params only; attaching is
            // done explicitly on the next line.
            val root = inflater.inflate(R.layout.sc_fragment_type_password, parent, false)
            if (attachToParent) parent?.addView(root)
            // The binding wraps the inflated root itself, whether or not it was attached.
            return FragmentPasswordBinding(root)
        }
    }
}
