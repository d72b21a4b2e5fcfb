/*
 * Application kinds, each paired with its API string value.
 */
package app.models

enum class ApplyType(var applyTypeApiValue: String) {
    INTERNAL("Internal"),
    INTERNAL_OFFLINE("InternalOffline"),
    INTERNAL_BROWSER("InternalBrowser"),
    EXTERNAL("External"),
    DIRECT("Direct"),
    NATIVE("Native"),
    ATSI_PARTIAL("AtsiPartial"),
    ATSI("Atsi"),
    /**
     * OTHER maps to an empty API string.
     */
    OTHER("")
}
