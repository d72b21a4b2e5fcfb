package app.salary.dto

import app.salary.item.SpinnerItem

/** A place the salary data knows. */
data class Location(override val name: String) : SpinnerItem {
    override fun toString(): String = name
}
