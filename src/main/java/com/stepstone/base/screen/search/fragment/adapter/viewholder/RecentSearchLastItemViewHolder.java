/*
 * A recent search row for the end of the list. It reuses the normal row layout and the base
 * holder's binding, and differs only in hiding the divider.
 */
package com.stepstone.base.screen.search.fragment.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.stepstone.base.screen.search.fragment.adapter.RecentSearchListener;

import resources.R;

/** The last recent search row: like the others, without the divider below it. */
public class RecentSearchLastItemViewHolder extends SCRecentSearchItemViewHolder {

    public RecentSearchLastItemViewHolder(View view, RecentSearchListener listener) {
        super(view, listener);
        // The layout always has the divider, so it is hidden here once, when the holder is
        // created.
        view.findViewById(R.id.sc_item_recent_search_divider).setVisibility(View.GONE);
    }

    public static RecentSearchLastItemViewHolder create(ViewGroup parent, RecentSearchListener listener) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sc_item_recent_search, parent, false);
        return new RecentSearchLastItemViewHolder(view, listener);
    }
}
