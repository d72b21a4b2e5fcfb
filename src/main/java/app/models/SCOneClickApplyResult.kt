package app.models

/** The outcome of a one-click apply link: applied, or the job must be applied to through its form. */
enum class SCOneClickApplyResult {
    SUCCESS,
    USE_APPLY_FORM,
    APPLY_NOT_POSSIBLE
}
