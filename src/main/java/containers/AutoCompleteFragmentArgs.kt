package containers

import app.models.AutoSuggestModel
import com.stepstone.base.domain.model.SCAutoCompleteType

/** What an autocomplete fragment opens with. */
data class AutoCompleteFragmentArgs(
    val componentType: SCAutoCompleteType,
    val hint: String,
    val autoSuggestItem: AutoSuggestModel,
    val navigationButtonVisibility: Boolean = false,
    val sendTrackState: Boolean = false,
    val freeTextInputEnabled: Boolean = true
)
