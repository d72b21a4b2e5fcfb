// Stands in for the popupMenu DSL of zawadz88's material-popup-menu library (not served by Maven
// Central): builds the sections and items and shows them in a platform PopupMenu.
package com.github.zawadz88.materialpopupmenu

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu

fun popupMenu(init: MaterialPopupMenuBuilder.() -> Unit): MaterialPopupMenu =
    MaterialPopupMenuBuilder().apply(init).build()

class MaterialPopupMenuBuilder {
    var style: Int = 0
    var dropdownGravity: Int = Gravity.NO_GRAVITY
    private val sections = mutableListOf<SectionHolder>()

    fun section(init: SectionHolder.() -> Unit) {
        sections.add(SectionHolder().apply(init))
    }

    fun build() = MaterialPopupMenu(style, dropdownGravity, sections.map { it.items.toList() })

    class SectionHolder {
        // The title is kept but never read, so show draws no section headings, unlike the library,
        // which shows each section's title above its items.
        var title: CharSequence? = null
        internal val items = mutableListOf<ItemHolder>()

        fun item(init: ItemHolder.() -> Unit) {
            items.add(ItemHolder().apply(init))
        }
    }

    class ItemHolder {
        var label: CharSequence? = null
        var labelRes: Int = 0
        var icon: Int = 0
        var callback: () -> Unit = {}
    }
}

class MaterialPopupMenu internal constructor(
    private val style: Int,
    private val dropdownGravity: Int,
    private val sections: List<List<MaterialPopupMenuBuilder.ItemHolder>>
) {
    fun show(context: Context, anchor: View) {
        val themed = if (style != 0) ContextThemeWrapper(context, style) else context
        val popup = PopupMenu(themed, anchor, dropdownGravity)
        val callbacks = mutableMapOf<Int, () -> Unit>()
        sections.forEachIndexed { group, items ->
            items.forEach { item ->
                val id = callbacks.size + 1
                val label = item.label ?: context.getString(item.labelRes)
                val menuItem = popup.menu.add(group, id, id, label)
                if (item.icon != 0) menuItem.setIcon(item.icon)
                callbacks[id] = item.callback
            }
        }
        popup.setOnMenuItemClickListener { menuItem ->
            callbacks[menuItem.itemId]?.invoke()
            true
        }
        popup.show()
    }
}
