package app.salary.dto

import app.salary.item.SpinnerItem

/** A job title the salary data knows. */
data class JobTitle(override val name: String) : SpinnerItem {
    override fun toString(): String = name
}
