package app.callbacks

/**
 * Only onRangeUpdated, onRangeRemoved and onRangeChanged lack default bodies, so implementers must
 * override those three.
 */
interface ListUpdateListener {
    fun onListCleared() {}

    fun onDataReset() {}

    fun onRangeInserted(positionStart: Int, itemCount: Int) {}

    fun onRangeUpdated(positionStart: Int, itemCount: Int)

    fun onRangeRemoved(positionStart: Int, itemCount: Int)

    fun onRangeChanged(positionStart: Int, itemCount: Int)

    fun onRefresh() {}

    fun onScrollEnd() {}

    fun onRangeMoved(fromPosition: Int, toPosition: Int) {}
}
