package com.stepstone.base.util.message

import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/** A message for the user: a string resource, shown for [duration] (a Snackbar length). */
data class NotificationMessage @JvmOverloads constructor(
    @StringRes val textResId: Int,
    val duration: Int = Snackbar.LENGTH_LONG
)
