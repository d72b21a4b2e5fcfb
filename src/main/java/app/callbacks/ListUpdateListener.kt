package app.callbacks

/**
 * Only onRangeChanged lacks a default body, so implementers must override it.
 */
interface ListUpdateListener {
    fun onListCleared() {}

    fun onDataReset() {}

    fun onRangeInserted(positionStart: Int, itemCount: Int) {}

    fun onRangeUpdated(positionStart: Int, itemCount: Int) {}

    fun onRangeRemoved(positionStart: Int, itemCount: Int) {}

    fun onRangeChanged(positionStart: Int, itemCount: Int)

    fun onRefresh() {}

    fun onScrollEnd() {}

    fun onRangeMoved(fromPosition: Int, toPosition: Int) {}
}
