package app.salary.item

import android.graphics.drawable.Drawable

/** The last row of a picker's list: shows only [drawable] and stands for no answer. */
data class PlaceholderItem(
    override val name: String = "",
    val drawable: Drawable
) : SpinnerItem {
    override fun toString(): String = name
}
