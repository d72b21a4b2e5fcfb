/*
 * Inflates a recent-search row, lets ButterKnife fill in its SCRecentSearchItem view, and forwards
 * taps on the whole row to the RecentSearchListener, but only while the listener reports itself
 * enabled.
 */
package com.stepstone.base.screen.search.fragment.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.stepstone.base.db.model.RecentSearch;
import com.stepstone.base.screen.search.component.SCRecentSearchItem;
import com.stepstone.base.screen.search.fragment.adapter.RecentSearchListener;

import resources.R;

/**
 * Row of one recent search. Tapping it hands its adapter position to the listener's
 * onItemLongClick, which runs that recent search (onItemClick is the search button's).
 */
public class SCRecentSearchItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.sc_item_recent_search_recent_search_item) SCRecentSearchItem recentSearchItem;

    public SCRecentSearchItemViewHolder(View view, RecentSearchListener listener) {
        super(view);
        // Must run before bind(), because recentSearchItem stays unset until ButterKnife fills it
        // from this row view.
        ButterKnife.bind(this, view);
        view.setOnClickListener(v -> {
            // Taps are dropped while the listener reports itself disabled.
            if (listener.isEnabled()) {
                // The position is read at tap time, so it follows moves since binding; it can be
                // RecyclerView.NO_POSITION (-1) while the row is being removed.
                listener.onItemLongClick(v, getAdapterPosition());
            }
        });
    }

    public void bind(RecentSearch recentSearch) {
        recentSearchItem.setRecentSearch(recentSearch);
    }

    public static SCRecentSearchItemViewHolder create(ViewGroup parent, RecentSearchListener listener) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sc_item_recent_search, parent, false);
        return new SCRecentSearchItemViewHolder(view, listener);
    }
}
