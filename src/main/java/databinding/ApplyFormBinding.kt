package databinding

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewbinding.ViewBinding
import resources.R

/** View binding of apply_form (a questionnaire form): the fields' container and the form's submit button. */
class ApplyFormBinding private constructor(private val rootView: View) : ViewBinding {

    val formContainer: ViewGroup = rootView.findViewById(R.id.formContainer)
    val submitButton: Button = rootView.findViewById(R.id.submitButton)

    override fun getRoot(): View = rootView

    companion object {
        /** Binds the form inside [view] (a layout that includes apply_form). */
        @JvmStatic
        fun bind(view: View) = ApplyFormBinding(view)
    }
}
