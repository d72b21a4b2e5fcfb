/*
 * Every result path ends in container.onAutoCompleteResult: returnResult and deliverResult send
 * RESULT_OK, and close sends RESULT_CANCELED. The open methods swap fragments in the shared
 * container id.
 */
package com.stepstone.base.core.autocomplete.presentation.view.navigator

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.models.AutoSuggestModel
import autocomplete.AutoCompleteContainer
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.core.autocomplete.presentation.view.MapWithRadiusFragment
import com.stepstone.base.core.autocomplete.presentation.view.SCAutoCompleteActivity
import com.stepstone.base.core.autocomplete.presentation.view.SCAutoCompleteFragment
import com.stepstone.base.domain.model.SCAutoCompleteType
import containers.AutoCompleteFragmentArgs

/**
 * Moves between the autocomplete input and the radius selection inside the autocomplete activity,
 * and hands the chosen suggestion to the container as an Intent with the extras "autoSuggestItem",
 * "componentType" and, when a radius was chosen, "autoSuggestRadius".
 */
class AutoCompleteNavigator(private val activity: SCActivity) {

    fun openRadiusSelection(item: AutoSuggestModel, componentType: SCAutoCompleteType, hint: String, freeTextInputEnabled: Boolean) {
        // The item, type, hint and free-text flag go into the fragment's arguments under the keys
        // below.
        val fragment = MapWithRadiusFragment().apply {
            arguments = Bundle().apply {
                putSerializable(AUTO_SUGGEST_ITEM, item)
                putParcelable(COMPONENT_TYPE, componentType)
                putString(AUTO_SUGGEST_HINT, hint)
                putBoolean(FREE_TEXT_INPUT_ENABLED, freeTextInputEnabled)
            }
        }
        activity.showFragment(fragment, SCAutoCompleteActivity.CONTAINER_ID, false)
    }

    fun openAutoCompleteInput(item: AutoSuggestModel, componentType: SCAutoCompleteType, hint: String, freeTextInputEnabled: Boolean) {
        // Reopens the input with showRadiusIfLocationSelected turned off.
        val fragment = SCAutoCompleteFragment.newInstance(
            AutoCompleteFragmentArgs(componentType, hint, item, sendTrackState = true, freeTextInputEnabled = freeTextInputEnabled),
            showRadiusIfLocationSelected = false
        )
        activity.showFragment(fragment, SCAutoCompleteActivity.CONTAINER_ID, false)
    }

    fun returnResult(container: AutoCompleteContainer, item: AutoSuggestModel, componentType: SCAutoCompleteType) =
        container.onAutoCompleteResult(Activity.RESULT_OK, resultIntent(item, componentType))

    /**
     * Same intent as returnResult, with the distance added as an Int extra.
     */
    fun deliverResult(container: AutoCompleteContainer, suggestion: AutoSuggestModel, componentType: SCAutoCompleteType, distance: Int) =
        container.onAutoCompleteResult(Activity.RESULT_OK, resultIntent(suggestion, componentType).putExtra(AUTO_SUGGEST_RADIUS, distance))

    /**
     * Sends no data, only the canceled code.
     */
    fun close(container: AutoCompleteContainer) = container.onAutoCompleteResult(Activity.RESULT_CANCELED, null)

    private fun resultIntent(item: AutoSuggestModel, componentType: SCAutoCompleteType) = Intent()
        .putExtra(AUTO_SUGGEST_ITEM, item)
        .putExtra(COMPONENT_TYPE, componentType)

    companion object {
        // Public so that callers can read the result intent. The item and type keys match the
        // extras of SCAutoCompleteActivity.
        const val AUTO_SUGGEST_ITEM = "autoSuggestItem"
        const val COMPONENT_TYPE = "componentType"
        const val AUTO_SUGGEST_RADIUS = "autoSuggestRadius"
        // Used only for the radius fragment's arguments.
        private const val AUTO_SUGGEST_HINT = "autoSuggestHint"
        private const val FREE_TEXT_INPUT_ENABLED = "freeTextInputEnabled"
    }
}
