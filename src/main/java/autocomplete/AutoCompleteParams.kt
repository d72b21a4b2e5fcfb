package autocomplete

import androidx.annotation.StringRes
import com.stepstone.base.domain.model.SCAutoCompleteType

/** What a profile screen asks the autocomplete screen for: the field type and the input's hint. */
data class AutoCompleteParams(
    val type: SCAutoCompleteType,
    @StringRes val hint: Int
)
