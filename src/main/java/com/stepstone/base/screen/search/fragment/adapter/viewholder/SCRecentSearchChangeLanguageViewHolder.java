/*
 * Holder for the list row that offers a language change. It binds SCLanguageChangeView from the
 * inflated layout and forwards that view's action clicks to the listener. Each click carries the
 * adapter position that SCSearchListAdapter stored as the row's tag during binding; the adapter
 * itself sets the displayed language text.
 */
package com.stepstone.base.screen.search.fragment.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.stepstone.base.common.view.SCLanguageChangeView;
import com.stepstone.base.screen.search.fragment.adapter.RecentSearchListener;

import resources.R;
import app.drawable2.LayoutIds;

/**
 * Element of the recent search list used to display the language change option
 */
public class SCRecentSearchChangeLanguageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.sc_item_recent_search_change_language_view) public SCLanguageChangeView languageChangeView;

    public SCRecentSearchChangeLanguageViewHolder(View view, RecentSearchListener listener) {
        super(view);
        // Must run before languageChangeView is used on the next line, because it assigns that
        // field.
        ButterKnife.bind(this, view);
        languageChangeView.setOnActionClickListener(new SCLanguageChangeView.OnActionClickListener() {
            @Override
            public void onActionClick() {
                // view is the holder's itemView, so the tag is the position from the most recent
                // onBindViewHolder.
                listener.onLanguageChangeClick((Integer) view.getTag());
            }
        });
    }

    public static SCRecentSearchChangeLanguageViewHolder create(ViewGroup parent, RecentSearchListener listener) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.sc_item_recent_search_change_language, parent, false);
        return new SCRecentSearchChangeLanguageViewHolder(view, listener);
    }

}
