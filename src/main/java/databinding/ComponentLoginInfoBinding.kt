package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import resources.R

/** View binding of component_login_info (a merge layout: its views are added to the parent, the binding's root). */
class ComponentLoginInfoBinding private constructor(private val rootView: View) : ViewBinding {

    val title: AppCompatTextView = rootView.findViewById(R.id.title)
    val subtitle: AppCompatTextView = rootView.findViewById(R.id.subtitle)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ComponentLoginInfoBinding {
            inflater.inflate(R.layout.component_login_info, parent, true)
            return ComponentLoginInfoBinding(parent)
        }
    }
}
