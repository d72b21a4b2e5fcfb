/*
 * Builds autocomplete fragments by packing the caller's arguments into an AutoCompleteFragmentArgs
 * and handing it to SCAutoCompleteFragment.newInstance. The class keeps no state, so one injected
 * instance can serve every call. Both methods produce the same fragment type and differ only in
 * whether a free-text flag is passed.
 */
package com.stepstone.base.core.autocomplete.presentation.view.factory

import containers.AutoCompleteFragmentArgs
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.common.fragment.SCAutoCompleteFragmentFactory as SCFragmentFactory
import com.stepstone.base.core.autocomplete.presentation.view.SCAutoCompleteFragment
import com.stepstone.base.domain.model.SCAutoCompleteType
import app.models.AutoSuggestModel
import toothpick.InjectConstructor

@InjectConstructor
class SCAutoCompleteFragmentFactoryImpl : SCFragmentFactory {

    override fun createFragment(componentType: SCAutoCompleteType,
                                autoSuggestModel: AutoSuggestModel,
                                queryHint: String,
                                navigationButtonVisible: Boolean,
                                shouldSendTrackState: Boolean
    ): SCFragment {
        // The args constructor takes queryHint before autoSuggestModel, the reverse of this
        // method's parameter order. No free-text flag is passed here, so that field gets whatever
        // the args class supplies when it is left out.
        return SCAutoCompleteFragment.newInstance(
            AutoCompleteFragmentArgs(
                componentType,
                queryHint,
                autoSuggestModel,
                navigationButtonVisible,
                shouldSendTrackState
            )
        )
    }

    override fun createFragmentWithFreeText(
        componentType: SCAutoCompleteType,
        autoSuggestModel: AutoSuggestModel,
        queryHint: String,
        navigationButtonVisible: Boolean,
        shouldSendTrackState: Boolean,
        freeTextInputEnabled: Boolean
    ): SCFragment {
        // Same mapping as createFragment, with freeTextInputEnabled passed through as the sixth
        // argument.
        return SCAutoCompleteFragment.newInstance(
            AutoCompleteFragmentArgs(
                componentType,
                queryHint,
                autoSuggestModel,
                navigationButtonVisible,
                shouldSendTrackState,
                freeTextInputEnabled
            )
        )
    }

}
