package suggestion

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import resources.R

/** A row of the autocomplete list; a click on the row selects its suggestion. */
abstract class SuggestionViewHolder(itemView: View, protected val listener: SuggestionListener) :
    RecyclerView.ViewHolder(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.sc_suggestion_title)

    open fun bind(item: AutoCompleteViewModel) {
        titleView.text = item.highlightedText
        itemView.setOnClickListener { listener.onItemSelected(item) }
    }

    protected companion object {
        fun inflate(viewGroup: ViewGroup, layoutId: Int): View =
            LayoutInflater.from(viewGroup.context).inflate(layoutId, viewGroup, false)
    }
}

/** A suggestion from the server; its arrow puts the suggestion's text into the input for further typing. */
class ServerSuggestionViewHolder(itemView: View, listener: SuggestionListener) : SuggestionViewHolder(itemView, listener) {

    private val fillButton: View = itemView.findViewById(R.id.sc_suggestion_fill)

    override fun bind(item: AutoCompleteViewModel) {
        super.bind(item)
        fillButton.setOnClickListener { listener.onTitleSelected(item.title.toString()) }
    }

    companion object {
        fun create(viewGroup: ViewGroup, listener: SuggestionListener) =
            ServerSuggestionViewHolder(inflate(viewGroup, R.layout.sc_item_suggestion_server), listener)
    }
}

/** The typed text itself, offered when the server has no suggestion for it. */
class NoServerSuggestionViewHolder(itemView: View, listener: SuggestionListener) : SuggestionViewHolder(itemView, listener) {

    companion object {
        fun create(viewGroup: ViewGroup, listener: SuggestionListener) =
            NoServerSuggestionViewHolder(inflate(viewGroup, R.layout.sc_item_suggestion_no_server), listener)
    }
}

/** A text the user searched for before. */
class HistorySuggestionViewHolder(itemView: View, listener: SuggestionListener) : SuggestionViewHolder(itemView, listener) {

    companion object {
        fun create(viewGroup: ViewGroup, listener: SuggestionListener) =
            HistorySuggestionViewHolder(inflate(viewGroup, R.layout.sc_item_suggestion_history), listener)
    }
}
