/*
 * Declares how screens obtain the what/where autocomplete fragment as an SCFragment. The two
 * methods take the same inputs; the second adds whether free text may be entered.
 */
package com.stepstone.base.common.fragment

import app.models.AutoSuggestModel
import com.stepstone.base.domain.model.SCAutoCompleteType

/** Makes the autocomplete fragment that a screen embeds for its what / where input. */
interface SCAutoCompleteFragmentFactory {

    fun createFragment(
        componentType: SCAutoCompleteType,
        autoSuggestModel: AutoSuggestModel,
        queryHint: String,
        navigationButtonVisible: Boolean,
        shouldSendTrackState: Boolean
    ): SCFragment

    /**
     * Takes createFragment's five arguments in the same order, then freeTextInputEnabled.
     */
    fun createFragmentWithFreeText(
        componentType: SCAutoCompleteType,
        autoSuggestModel: AutoSuggestModel,
        queryHint: String,
        navigationButtonVisible: Boolean,
        shouldSendTrackState: Boolean,
        freeTextInputEnabled: Boolean
    ): SCFragment
}
