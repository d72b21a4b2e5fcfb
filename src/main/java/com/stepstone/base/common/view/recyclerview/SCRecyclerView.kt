package com.stepstone.base.common.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView with an optional [emptyView]: whenever its adapter reports a change, the empty view
 * is shown while the adapter holds no items and hidden otherwise. Setting the empty view alone
 * does not change its visibility.
 */
class SCRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    lateinit var emptyView: View

    private val emptyObserver = object : AdapterDataObserver() {
        override fun onChanged() = updateEmptyView()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateEmptyView()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateEmptyView()
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        this.adapter?.unregisterAdapterDataObserver(emptyObserver)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(emptyObserver)
    }

    private fun updateEmptyView() {
        if (!::emptyView.isInitialized) return
        emptyView.visibility = if (adapter?.itemCount == 0) View.VISIBLE else View.GONE
    }
}
