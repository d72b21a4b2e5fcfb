/*
 * Builds the country confirmation dialog fragment. The chosen country code and an optional deep
 * link intent go into its arguments Bundle under the keys newCountryCode and deeplinkIntent.
 */
package com.stepstone.feature.settings.presentation.settings.factory

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.stepstone.feature.settings.presentation.settings.view.SCCountryConfirmationFragment
import toothpick.InjectConstructor

@InjectConstructor
class SCCountryConfirmationFragmentFactory {

    fun create(newCountryCode: String, deeplinkIntent: Intent? = null): DialogFragment {
        return SCCountryConfirmationFragment().apply {
            arguments = Bundle().apply {
                putString("newCountryCode", newCountryCode)
                // A null intent is stored as a null entry under this key.
                putParcelable("deeplinkIntent", deeplinkIntent)
            }
        }
    }
}
