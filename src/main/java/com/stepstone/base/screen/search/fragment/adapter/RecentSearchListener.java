package com.stepstone.base.screen.search.fragment.adapter;

import android.view.View;

public interface RecentSearchListener {

    /**
     * Default for the adapter's listener field. Clicks count as enabled but do nothing.
     */
    RecentSearchListener NO_OP_LISTENER = new RecentSearchListener() {

        @Override
        public void onItemClick(View view, int position) {
        }

        @Override
        public void onItemLongClick(View view, int position) {
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public void onLanguageChangeClick(int position) {

        }
    };

    /**
     * Method triggered on item click
     *
     * @param view     clicked item
     * @param position item position
     */
    void onItemClick(View view, int position);

    /**
     * Method triggered on item long click
     *
     * @param view     clicked item
     * @param position item position
     */
    void onItemLongClick(View view, int position);

    /**
     * Check if item are enabled to perform some action on click
     *
     * @return flag saying if item click are enabled
     */
    boolean isEnabled();

    /**
     * position is the adapter position stored as the row's tag at its last bind.
     */
    void onLanguageChangeClick(int position);
}
