/*
 * Inflates component_social_login_options straight into parent and binds a divider and two sign-in
 * buttons. The binding's root is parent itself, so parent is required and non-null, and every
 * lookup searches the whole parent.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import resources.R

/** View binding of component_social_login_options (a merge layout: its views are added to the parent, the binding's root). */
class ComponentSocialLoginOptionsBinding private constructor(private val rootView: View) : ViewBinding {

    /**
     * Found by id under parent, not under an inflated root of its own.
     */
    val socialLoginDivider: TextView = rootView.findViewById(R.id.social_login_divider)
    val googleButton: MaterialButton = rootView.findViewById(R.id.google_button)
    val facebookButton: MaterialButton = rootView.findViewById(R.id.facebook_button)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ComponentSocialLoginOptionsBinding {
            // Attach true puts the inflated views under parent; the returned view is discarded
            // because it is parent itself.
            inflater.inflate(R.layout.component_social_login_options, parent, true)
            // If parent already holds another view with one of these ids, findViewById may return
            // that view instead.
            return ComponentSocialLoginOptionsBinding(parent)
        }
    }
}
