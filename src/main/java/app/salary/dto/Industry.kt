package app.salary.dto

import app.salary.item.SpinnerItem

/** An industry (sector) the salary data knows. */
data class Industry(override val name: String) : SpinnerItem {
    override fun toString(): String = name
}
