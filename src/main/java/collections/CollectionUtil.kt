package collections

/** Null-safe checks on collections for Java callers. */
object CollectionUtil {

    @JvmStatic
    fun isNotEmpty(collection: Collection<*>?): Boolean = collection != null && collection.isNotEmpty()
}
