/*
 * Turns a string resource into a SpannableString colored with sc_red.
 */
package com.stepstone.base.presentation.profile

import android.text.SpannableString
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import res.ResourceColors
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.core.common.data.SCResourcesRepository
import com.stepstone.base.core.common.extension.toColoredSpannedString
import toothpick.InjectConstructor

@InjectConstructor
class ErrorLabelCreator(
    private val activity: SCActivity,
    private val resource: SCResourcesRepository
) {
    /**
     * The text comes from the resources repository, and the color is resolved through
     * ContextCompat using the injected activity as the context.
     */
    fun createErrorLabel(@StringRes errorMessage: Int): SpannableString =
            resource.getString(errorMessage).toColoredSpannedString(ContextCompat.getColor(activity, ResourceColors.sc_red))
}
