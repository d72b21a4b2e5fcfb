package app.models

/** Whether a salary is the one the employer gave or a predicted one. */
enum class SalaryType {
    EXACT,
    PREDICTED
}
