package utils

/**
 * Gives the stable id of an item, e.g. for a list adapter.
 */
interface ItemIdProvider<in T, out ID> {

    fun idOf(item: T): ID
}
