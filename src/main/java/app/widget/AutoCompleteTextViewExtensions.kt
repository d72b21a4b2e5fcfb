package app.widget

import android.widget.AutoCompleteTextView

/** Shows the text without filtering the drop-down by it. */
fun AutoCompleteTextView.setInputText(text: CharSequence) {
    setText(text, false)
}
