/*
 * Groups a what suggestion, an optional where string and a results payload that defaults to a new
 * SearchResultsDataModel. Equality and hashing cover all three fields, and a null where hashes as
 * 0.
 */
package app.models

data class SearchResults(
	val what: AutoSuggestModel,
	val where: String?,
	val data: SearchResultsDataModel = SearchResultsDataModel()) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SearchResults) return false
		if (what != other.what) return false
		if (where != other.where) return false
		if (data != other.data) return false

		return true
	}

	override fun hashCode(): Int {
		var result = what.hashCode()
		result = 31 * result + (where?.hashCode() ?: 0)
		result = 31 * result + data.hashCode()
		return result
	}

	override fun toString(): String {
		return "SCSearchResultsModel(what=$what, where=$where, data=$data)"
	}

}
