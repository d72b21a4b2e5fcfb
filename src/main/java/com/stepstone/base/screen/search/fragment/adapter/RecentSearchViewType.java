/*
 * Maps each kind of row in the recent-search list to an integer view type id and to a factory for
 * its view holder. The adapter's getItemViewType returns getViewTypeId, RecyclerView hands that id
 * back to onCreateViewHolder, and forViewTypeId turns it into the constant whose createViewHolder
 * builds the holder. Header and space holders are built from the parent alone, while item,
 * last-item, button and language rows also receive the listener.
 */
package com.stepstone.base.screen.search.fragment.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.stepstone.base.screen.search.fragment.adapter.viewholder.RecentSearchLastItemViewHolder;
import com.stepstone.base.screen.search.fragment.adapter.viewholder.SCRecentSearchButtonViewHolder;
import com.stepstone.base.screen.search.fragment.adapter.viewholder.SCRecentSearchChangeLanguageViewHolder;
import com.stepstone.base.screen.search.fragment.adapter.viewholder.SCRecentSearchItemViewHolder;

import recentsearch.RecentSearchHeaderViewHolder;
import recentsearch.RecentSearchSpaceViewHolder;

/**
 * Enum supporting {@link SCSearchListAdapter} view type.
 */
public enum RecentSearchViewType {
    RECENT_SEARCHES_HEADER(0) {
        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, Context context, RecentSearchListener listener) {
            return RecentSearchHeaderViewHolder.create(parent);
        }
    },
    RECENT_SEARCH_ITEM(1) {
        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, Context context, RecentSearchListener listener) {
            return SCRecentSearchItemViewHolder.create(parent, listener);
        }
    },
    RECENT_SEARCH_ITEM_LAST_POSITION(2) {
        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, Context context, RecentSearchListener listener) {
            return RecentSearchLastItemViewHolder.create(parent, listener);
        }
    },
    RECENT_SEARCH_BUTTON(3) {
        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, Context context, RecentSearchListener listener) {
            return SCRecentSearchButtonViewHolder.create(parent, listener);
        }
    },
    /**
     * Id 4 is not used by any constant; ids only need to be distinct, because lookup matches by
     * value and not by ordinal.
     */
    RECENT_SEARCH_SPACE(5) {
        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, Context context, RecentSearchListener listener) {
            return RecentSearchSpaceViewHolder.create(parent);
        }
    },
    RECENT_SEARCH_CHANGE_LANGUAGE(6) {
        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, Context context, RecentSearchListener listener) {
            return SCRecentSearchChangeLanguageViewHolder.create(parent, listener);
        }
    };

    /**
     * The id RecyclerView stores per row; if two constants shared an id, forViewTypeId would
     * always return the one declared first.
     */
    private int viewTypeId;

    RecentSearchViewType(int viewTypeId) {
        this.viewTypeId = viewTypeId;
    }

    public int getViewTypeId() {
        return viewTypeId;
    }

    /**
     * Each constant overrides this with its own holder factory.
     */
    abstract public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, Context context, RecentSearchListener listener);

	/**
	 * Linear scan over all constants. For example, 5 resolves to RECENT_SEARCH_SPACE, while 4 or
	 * any unknown id throws IllegalArgumentException.
	 */
	public static RecentSearchViewType forViewTypeId(int viewTypeId) {
        for (RecentSearchViewType viewType : values()) {
            if (viewType.getViewTypeId() == viewTypeId) {
                return viewType;
            }
        }
        throw new IllegalArgumentException("Not supported viewTypeId in SCRecentSearchListViewType");
    }

}
