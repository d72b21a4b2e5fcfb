package com.stepstone.feature.login.presentation.loginflow.view

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.domain.model.SCUserRegisterModel
import injection.ScopedInjector
import loginres.R

/**
 * Hosts the login flow: the e-mail step first (or the registration form for a user handed in), then
 * the step the account's status leads to (password, registration). SCLoginFlowNavigator moves between
 * the steps and closes the flow with RESULT_OK once the user is signed in.
 */
class SCLoginFlowActivity : SCActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before the steps are restored, so a restored step gets its dependencies as well.
        supportFragmentManager.fragmentFactory = ScopedFragmentFactory()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sc_activity_login_flow)
        if (savedInstanceState == null) {
            // A user handed in ("userRegistrationModel": an e-mail or a social account) starts at the registration form.
            val user = intent.getParcelableExtra<SCUserRegisterModel>("userRegistrationModel")
            val firstStep = supportFragmentManager.fragmentFactory.instantiate(
                classLoader,
                (if (user != null) SCRegistrationFormFragment::class.java else SCCheckEmailFragment::class.java).name
            )
            firstStep.arguments = if (user != null) bundleOf("userRegistrationModel" to user) else bundleOf(
                "showSocialLogin" to true,
                "loginFlowInfoTitle" to R.string.login_check_email_title
            )
            supportFragmentManager.beginTransaction().add(CONTAINER_ID, firstStep).commit()
        }
        closeAfterSignInLink(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        closeAfterSignInLink(intent)
    }

    /**
     * A sign-in link opened over the flow (SCMagicLinkLoaderActivity) comes back here with "loginClose" and
     * "loginSuccessful": a successful sign-in closes the flow with RESULT_OK, as a password login does; else it stays.
     */
    private fun closeAfterSignInLink(intent: Intent) {
        if (intent.getBooleanExtra("loginClose", false) && intent.getBooleanExtra("loginSuccessful", false)) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /** Steps that take constructor dependencies (SCCheckEmailFragment) come from this screen's scope. */
    private inner class ScopedFragmentFactory : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
            val fragmentClass = loadFragmentClass(classLoader, className)
            return if (fragmentClass.constructors.none { it.parameterTypes.isEmpty() }) {
                ScopedInjector.get(fragmentClass, this@SCLoginFlowActivity)
            } else {
                super.instantiate(classLoader, className)
            }
        }
    }

    companion object {
        val CONTAINER_ID = R.id.login_flow_container
    }
}
