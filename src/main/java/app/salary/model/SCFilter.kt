package app.salary.model

/** One value salary ranges are narrowed to, e.g. a job title (type) or a place (region). */
data class SCFilter(val value: String)
