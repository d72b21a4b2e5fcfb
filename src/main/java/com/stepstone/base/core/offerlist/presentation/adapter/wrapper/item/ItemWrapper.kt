package com.stepstone.base.core.offerlist.presentation.adapter.wrapper.item

/** One row of the offer list as the adapter binds it. */
class ItemWrapper<T : ItemViewType>(val content: T) {

    val viewType: Int get() = content.viewType
}
