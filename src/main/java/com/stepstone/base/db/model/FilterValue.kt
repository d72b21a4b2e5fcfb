package com.stepstone.base.db.model

import java.io.Serializable

/** One value of a result filter, and whether the user picked it. */
class FilterValue(var isSelected: Boolean = false) : Serializable
