/*
 * Maps each kind of suggestion row to an integer id and to the view holder that draws it, so a
 * caller can keep only the id and later turn it back into a holder. forViewTypeId turns an id back
 * into its constant, and createViewHolder on that constant builds the matching holder.
 */
package autocomplete

import android.view.ViewGroup
import suggestion.HistorySuggestionViewHolder
import suggestion.NoServerSuggestionViewHolder
import suggestion.ServerSuggestionViewHolder
import suggestion.SuggestionListener
import suggestion.SuggestionViewHolder

/**
 * The ids are set by hand and don't follow declaration order: SERVER_SUGGESTIONS is 0 though it is
 * declared second, so ordinal must not stand in for the id.
 */
enum class SuggestionViewType(private val viewTypeId: Int) {
    NO_SERVER_SUGGESTIONS(1) {
        override fun createViewHolder(viewGroup: ViewGroup, listener: SuggestionListener): SuggestionViewHolder = NoServerSuggestionViewHolder.Companion.create(viewGroup, listener)
    },
    SERVER_SUGGESTIONS(0) {
        override fun createViewHolder(viewGroup: ViewGroup, listener: SuggestionListener): SuggestionViewHolder = ServerSuggestionViewHolder.Companion.create(viewGroup, listener)
    },
    HISTORY_SUGGESTIONS(2) {
        override fun createViewHolder(viewGroup: ViewGroup, listener: SuggestionListener): SuggestionViewHolder = HistorySuggestionViewHolder.Companion.create(viewGroup, listener)
    };

    abstract fun createViewHolder(viewGroup: ViewGroup, listener: SuggestionListener): SuggestionViewHolder

    fun getViewTypeId(): Int = viewTypeId

    companion object SuggestionViewTypeFactory {
        /**
         * This is a linear search over values(). An id such as 3 matches nothing and throws
         * IllegalArgumentException, and ids must stay distinct because only the first match is
         * returned.
         */
        fun forViewTypeId(viewTypeId: Int): SuggestionViewType = values().firstOrNull { it.getViewTypeId() == viewTypeId } ?: throw IllegalArgumentException("Not supported viewTypeId in SCAutoCompleteViewType: $viewTypeId")
    }
}
