/*
 * Inflates sc_fragment_check_status, using ids from the login resources module, and binds its
 * three composite components. Inflation is detached, so the root is this layout's own top view,
 * and it is added to parent only on request.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.stepstone.feature.login.presentation.loginflow.view.components.SCCheckStatusComponent
import com.stepstone.feature.login.presentation.loginflow.view.components.SCLoginInfoComponent
import com.stepstone.feature.login.presentation.loginflow.view.components.SCSocialLoginComponent
import loginresources.R

/** View binding of sc_fragment_check_status: the info header, the e-mail step and the social buttons. */
class FragmentCheckStatusBinding private constructor(private val rootView: View) : ViewBinding {

    /**
     * Each component is a custom view that builds its own children; this binding reaches only the
     * components themselves.
     */
    val loginInfoComponent: SCLoginInfoComponent = rootView.findViewById(R.id.login_info_component)
    val checkStatusComponent: SCCheckStatusComponent = rootView.findViewById(R.id.check_status_component)
    val socialLoginComponent: SCSocialLoginComponent = rootView.findViewById(R.id.social_login_component)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCheckStatusBinding {
            // Attach false keeps the return value this layout's root, so the lookups stay inside
            // it rather than searching parent.
            val root = inflater.inflate(R.layout.sc_fragment_check_status, parent, false)
            // Skipped when parent is null, which leaves the root detached even if attachToParent
            // is true.
            if (attachToParent) parent?.addView(root)
            return FragmentCheckStatusBinding(root)
        }
    }
}
