package com.stepstone.feature.workexperience.model

import java.io.Serializable

/** A month (1-12) of a year. */
data class MonthAndYear(val month: Int, val year: Int) : Serializable
