/*
 * A RecyclerView row holding the search button. The button is bound by ButterKnife, and a click is
 * passed to the listener's onItemClick with this row's adapter position, but only while the
 * listener reports itself enabled.
 */
package com.stepstone.base.screen.search.fragment.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.stepstone.base.screen.search.fragment.adapter.RecentSearchListener;

import resources.R;

/** Row with the search button: it starts a search with the form's criteria (listener's onItemClick). */
public class SCRecentSearchButtonViewHolder extends RecyclerView.ViewHolder {

    /**
     * Filled by ButterKnife.bind in the constructor; it is null before that call.
     */
    @BindView(R.id.btn_search_submit) Button searchButton;

    public SCRecentSearchButtonViewHolder(View view, RecentSearchListener listener) {
        super(view);
        // Has to run before the click listener is set on searchButton.
        ButterKnife.bind(this, view);
        searchButton.setOnClickListener(v -> {
            // Clicks made while the listener is disabled are dropped.
            if (listener.isEnabled()) {
                // The position is read when the click happens, so it follows the row's current
                // place in the adapter.
                listener.onItemClick(v, getAdapterPosition());
            }
        });
    }

    public static SCRecentSearchButtonViewHolder create(ViewGroup parent, RecentSearchListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sc_item_recent_search_button, parent, false);
        return new SCRecentSearchButtonViewHolder(view, listener);
    }
}
