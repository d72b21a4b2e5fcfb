package app.salary.model

/** One answer a salary planner question offers; the label is what the user sees and picks. */
data class SCAnswer(val label: String)
