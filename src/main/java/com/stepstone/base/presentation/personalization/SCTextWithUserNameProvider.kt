/*
 * Builds localized strings that put the user's identifier first among the format arguments. When
 * there is no identifier, it returns a separate fallback string resource instead.
 */
package com.stepstone.base.presentation.personalization

import android.app.Application
import androidx.annotation.StringRes
import com.stepstone.base.core.common.extension.capitalizeFirstLetter
import com.stepstone.base.util.SCUserProvider
import toothpick.InjectConstructor

@InjectConstructor
class SCTextWithUserNameProvider(
    private val application: Application,
    private val userProvider: SCUserProvider
) {
    /**
     * The identifier always comes before formatArgs, so stringRes must expect it first. For
     * example, with identifier "Ana" and args [3], the call is getString(res, "Ana", 3). An empty
     * identifier selects the fallback, which is returned unformatted.
     */
    fun getFormattedTextWithUserName(
        @StringRes stringRes: Int,
        formatArgs: Array<Any>,
        @StringRes fallbackStringRes: Int
    ) = if (getUserName().isNotEmpty()) {
        formatWithUserName(stringRes, getUserName(), *formatArgs).capitalizeFirstLetter()
    } else {
        getStringResource(fallbackStringRes)
    }

    /**
     * Works like getFormattedTextWithUserName, except the result is not capitalized.
     */
    fun getFormattedText(stringRes: Int, formatArgs: Array<Any>, fallbackStringRes: Int) = if (getUserName().isNotEmpty()) {
        formatWithUserName(stringRes, getUserName(), *formatArgs)
    } else {
        getStringResource(fallbackStringRes)
    }

    private fun getStringResource(@StringRes res: Int) = application.resources.getString(res)
    private fun formatWithUserName(@StringRes res: Int, userNameArg: String, vararg otherFormatArgs: Any) =
        application.resources.getString(res, userNameArg, *otherFormatArgs)

    /**
     * A null identifier becomes an empty string, so both null and empty select the fallback, while
     * a blank one does not.
     */
    private fun getUserName() = userProvider.userIdentifier.orEmpty()
}
