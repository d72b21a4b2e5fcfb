package autocomplete

import android.content.Intent

/**
 * The screen or activity that hosts an autocomplete fragment and takes its result: [id] is the
 * result code (Activity.RESULT_OK with the chosen suggestion in [searchData], RESULT_CANCELED when
 * the user closed the autocomplete).
 */
interface AutoCompleteContainer {

    fun onAutoCompleteResult(id: Int, searchData: Intent?)
}
