/*
 * Binds SpinnerItem rows into the platform one-line layout. Each row's text comes from its name,
 * and a leading icon is set only on placeholder rows.
 */
package app.salary.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.salary.item.PlaceholderItem
import app.salary.item.SpinnerItem

/** Shows each item by its name; a [PlaceholderItem] row shows [placeholderIcon] instead. */
class SpinnerItemAdapter @JvmOverloads constructor(
    context: Context,
    items: List<SpinnerItem>,
    private val placeholderIcon: Drawable? = null
) : ArrayAdapter<SpinnerItem>(context, android.R.layout.simple_dropdown_item_1line, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        val item = getItem(position)
        view.text = item?.name
        // The icon is also cleared for other rows, because a recycled convertView may still carry
        // the placeholder icon. getDropDownView is not overridden, so the drop-down list uses
        // ArrayAdapter's own binding.
        view.setCompoundDrawablesWithIntrinsicBounds(if (item is PlaceholderItem) placeholderIcon else null, null, null, null)
        return view
    }
}
