package com.stepstone.base.presentation.common.view

import android.os.Bundle
import android.widget.Button
import com.stepstone.base.common.fragment.SCFragment
import resources.R

/**
 * Full-screen "something went wrong" with a retry button; the retry goes to the hosting activity,
 * which implements [OnRetryListener].
 */
class SCCommonErrorScreenFragment : SCFragment() {

    interface OnRetryListener {
        fun onRetry()
    }

    override fun getLayoutResId(): Int = R.layout.sc_fragment_common_error_screen

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireView().findViewById<Button>(R.id.sc_common_error_screen_retry).setOnClickListener {
            (activity as? OnRetryListener)?.onRetry()
        }
    }
}
