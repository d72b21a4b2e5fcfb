/*
 * Binds SCAnswer items into the sc_layout_spinner_item layout. Each row's text is overwritten with
 * the answer's label, replacing whatever text ArrayAdapter put there.
 */
package app.salary.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.resources8.R
import app.salary.model.SCAnswer

/** Shows each answer by its label, in the spinner field and in its drop-down. */
class AnswerAdapter(context: Context, items: List<SCAnswer>) :
    ArrayAdapter<SCAnswer>(context, R.layout.sc_layout_spinner_item, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        label(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        label(super.getDropDownView(position, convertView, parent), position)

    /**
     * The cast requires the layout's root to be a TextView. A null item clears the text rather
     * than leaving a recycled row's old label.
     */
    private fun label(view: View, position: Int): View {
        (view as TextView).text = getItem(position)?.label
        return view
    }
}
