package databinding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import resources.R

/** Binding of the login info header's title and subtitle, looked up below [rootView]. */
class ViewLoginInfoBinding private constructor(private val rootView: View) : ViewBinding {

    val title: AppCompatTextView = rootView.findViewById(R.id.title)
    val subtitle: AppCompatTextView = rootView.findViewById(R.id.subtitle)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View) = ViewLoginInfoBinding(rootView)
    }
}
