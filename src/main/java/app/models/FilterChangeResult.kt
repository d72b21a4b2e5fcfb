/*
 * Two-valued result saying whether filters changed or stayed the same.
 */
package app.models

enum class FilterChangeResult {
	FILTERS_CHANGED,
	SAME_FILTERS
}
