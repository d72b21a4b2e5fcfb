package com.stepstone.base.common.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter over a list of items [E] that it owns; [setItems] replaces the whole list.
 */
abstract class SCBaseRecyclerViewAdapter<E, VH : RecyclerView.ViewHolder>(
    private val data: MutableList<E>
) : RecyclerView.Adapter<VH>() {

    fun getItem(position: Int): E = data[position]

    fun getData(): List<E> = data

    fun setItems(items: List<E>) {
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size
}
