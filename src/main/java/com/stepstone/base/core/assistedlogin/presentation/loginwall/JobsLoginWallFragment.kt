/*
 * Login wall fragment: newInstance puts an image, two texts and a login entry point into the
 * arguments, onViewCreated binds them into the layout, and the button starts the login flow for a
 * result. Only a result with the matching request code and the logged-in result code runs the
 * callback. The callback is a plain field, not part of the arguments, so a recreated fragment has
 * none until setLoginCallback is called again.
 */
package com.stepstone.base.core.assistedlogin.presentation.loginwall

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.stepstone.base.common.entrypoint.SCLoginFlowEntryPoint
import com.stepstone.base.common.entrypoint.factory.SavedJobsLoginEntryPointFactory
import com.stepstone.base.common.fragment.SCFragment
import navigation.DiscoverNavigationFlow
import resources.R
import toothpick.ktp.delegate.inject

/**
 * Wall shown over a jobs list that needs an account: an illustration, a header, a subheader and a
 * login button. The button opens the login flow with the entry point given at creation; a
 * successful login runs the login callback.
 */
class JobsLoginWallFragment : SCFragment() {

    /**
     * The intent that opens the login flow is built by the injected navigation flow.
     */
    private val loginIntentFactory: DiscoverNavigationFlow by inject()

    private var loginCallback: (() -> Unit)? = null

    override fun getLayoutResId(): Int = R.layout.sc_fragment_jobs_login_wall

    fun setLoginCallback(callback: () -> Unit) {
        loginCallback = callback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was given no arguments, as happens when
        // newInstance is not used.
        val args = requireArguments()
        view.findViewById<ImageView>(R.id.jobs_login_wall_image).setImageResource(args.getInt(ARG_IMAGE))
        view.findViewById<TextView>(R.id.jobs_login_wall_header).setText(args.getInt(ARG_HEADER))
        view.findViewById<TextView>(R.id.jobs_login_wall_subheader).setText(args.getInt(ARG_SUBHEADER))
        // The entry point is read from the arguments only when the button is clicked; a missing
        // one throws through the non-null assertion.
        view.findViewById<Button>(R.id.jobs_login_wall_button).setOnClickListener {
            @Suppress("DEPRECATION")
            val entryPoint = args.getParcelable<SCLoginFlowEntryPoint>(ARG_ENTRY_POINT)!!
            startActivityForResult(loginIntentFactory.createIntent(entryPoint), REQUEST_LOGIN)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result for REQUEST_LOGIN with RESULT_LOGGED_IN runs the callback; any other pair,
        // or a null callback, does nothing.
        if (requestCode == REQUEST_LOGIN && resultCode == RESULT_LOGGED_IN) {
            loginCallback?.invoke()
        }
    }

    companion object {
        private const val ARG_IMAGE = "image"
        private const val ARG_HEADER = "header"
        private const val ARG_SUBHEADER = "subheader"
        private const val ARG_ENTRY_POINT = "entryPoint"
        private const val REQUEST_LOGIN = 59
        private const val RESULT_LOGGED_IN = 1004

        /**
         * The entry point factory is called once here, and its Parcelable result travels in the
         * arguments with the resource IDs, so it survives recreation of the fragment.
         */
        fun newInstance(
            @DrawableRes image: Int,
            @StringRes header: Int,
            @StringRes subheader: Int,
            entryPointFactory: SavedJobsLoginEntryPointFactory
        ) = JobsLoginWallFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_IMAGE, image)
                putInt(ARG_HEADER, header)
                putInt(ARG_SUBHEADER, subheader)
                putParcelable(ARG_ENTRY_POINT, entryPointFactory.create())
            }
        }
    }
}
