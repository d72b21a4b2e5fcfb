/*
 * Looks up the views of the magic-link login layout once, when the binding is built, and exposes
 * them as typed fields. The private constructor leaves inflate as the only way to build one.
 */
package loginbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.stepstone.feature.login.presentation.loginflow.view.components.SCLoginFlowButton
import com.stepstone.feature.login.presentation.loginflow.view.components.SCLoginInfoComponent
import loginres.R

/** View binding of sc_fragment_magic_link: the sent-link header, the paper plane, the mailbox and password buttons. */
class FragmentMagicLinkBinding private constructor(private val rootView: View) : ViewBinding {

    /**
     * These lookups run during construction, so a view that is missing from the layout, or has
     * another type, makes building the binding throw.
     */
    val title: SCLoginInfoComponent = rootView.findViewById(R.id.title_component)
    val paperPlaneImage: ImageView = rootView.findViewById(R.id.paper_plane_image)
    val mailboxButton: SCLoginFlowButton = rootView.findViewById(R.id.mailbox_button)
    val passwordInfoText: View = rootView.findViewById(R.id.password_info_text)
    val passwordButton: SCLoginFlowButton = rootView.findViewById(R.id.password_button)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentMagicLinkBinding {
            // Inflated unattached so the parent only supplies layout params. The view is added by
            // hand below, so the returned root is always the inflated view, never the parent.
            val root = inflater.inflate(R.layout.sc_fragment_magic_link, parent, false)
            // With a null parent, attachToParent has no effect and the view stays detached.
            if (attachToParent) parent?.addView(root)
            return FragmentMagicLinkBinding(root)
        }
    }
}
