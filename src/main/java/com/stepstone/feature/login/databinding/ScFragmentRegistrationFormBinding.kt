/*
 * Binds the registration form layout to typed fields. Inflate inflates the layout without
 * attaching it and optionally adds the root to the parent. The constructor then looks up the
 * header and the form component by id.
 */
package com.stepstone.feature.login.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.stepstone.feature.login.R
import com.stepstone.feature.login.presentation.loginflow.view.components.SCLoginInfoComponent
import com.stepstone.feature.login.presentation.loginflow.view.components.SCRegistrationFormComponent

/** View binding of sc_fragment_registration_form: the header and the registration form. */
class ScFragmentRegistrationFormBinding private constructor(private val rootView: View) : ViewBinding {

    val header: SCLoginInfoComponent = rootView.findViewById(R.id.header)
    val component: SCRegistrationFormComponent = rootView.findViewById(R.id.component)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ScFragmentRegistrationFormBinding {
            // Inflating unattached returns the layout's own root, which is the view the binding
            // needs; attaching is done by hand, so a null parent with attachToParent true is
            // skipped.
            val root = inflater.inflate(R.layout.sc_fragment_registration_form, parent, false)
            if (attachToParent) parent?.addView(root)
            return ScFragmentRegistrationFormBinding(root)
        }
    }
}
