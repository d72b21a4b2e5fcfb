/*
 * Feeds a RecyclerView with header rows followed by recent searches. viewTypes holds the header
 * row types in display order, and its size is the header count. Positions below that count are
 * headers; each later position p shows item p - headerCount. setItems adds RECENT_SEARCHES_HEADER
 * when the list goes from empty to non-empty and removes it when the list becomes empty.
 * addViewType and removeViewType edit viewTypes and then notify RecyclerView, so the caller's list
 * must be mutable. The language row shows the current region's language name, using fields
 * injected in the constructor.
 */
package com.stepstone.base.screen.search.fragment.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.repository.PreferencesStore;

import com.stepstone.base.common.adapter.BaseListAdapter;
import com.stepstone.base.db.model.RecentSearch;
import com.stepstone.base.screen.search.fragment.adapter.viewholder.RecentSearchLastItemViewHolder;
import com.stepstone.base.screen.search.fragment.adapter.viewholder.SCRecentSearchChangeLanguageViewHolder;
import com.stepstone.base.screen.search.fragment.adapter.viewholder.SCRecentSearchItemViewHolder;
import com.stepstone.base.util.SCLocaleUtil;

import java.util.List;

import javax.inject.Inject;

import injection.ScopedInjector;

/**
 * Adapter used to handle display of recent history
 */
public class SCSearchListAdapter extends BaseListAdapter<RecentSearch, RecyclerView.ViewHolder> {

    private final Activity activity;
    /**
     * The no-op default is replaced right away by the listener passed to the constructor.
     */
    private RecentSearchListener listener = RecentSearchListener.NO_OP_LISTENER;
    /**
     * Shared with the caller, not copied, so outside edits change the header layout without any
     * notification.
     */
    private List<RecentSearchViewType> viewTypes;

    @Inject SCLocaleUtil localeUtil;
    @Inject PreferencesStore preferencesRepository;

    //region ----------------------  CONSTRUCTOR  ---------------------
    public SCSearchListAdapter(Activity activity, List<RecentSearch> recentSearches, RecentSearchListener listener, List<RecentSearchViewType> viewTypes) {
        super(recentSearches);
        // Fills localeUtil and preferencesRepository; they are read only when a language-change
        // row is bound.
        ScopedInjector.inject(this, activity);
        this.activity = activity;
        this.listener = listener;
        this.viewTypes = viewTypes;
    }
    //endregion

    //region ----------------------  ADAPTER METHODS DEFINITION  ---------------------
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the id produced by getItemViewType for the row being created.
        return RecentSearchViewType.forViewTypeId(viewType).createViewHolder(parent, activity, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position is stored as the row's tag; the language-change holder reads it back as an
        // Integer when its action is clicked.
        holder.itemView.setTag(position);
        if (holder.getItemViewType() == RecentSearchViewType.RECENT_SEARCH_ITEM.getViewTypeId()) {
            ((SCRecentSearchItemViewHolder) holder).bind(getRecentSearch(position));
        } else if (holder.getItemViewType() == RecentSearchViewType.RECENT_SEARCH_ITEM_LAST_POSITION.getViewTypeId()) {
            ((RecentSearchLastItemViewHolder) holder).bind(getRecentSearch(position));
        } else if (holder.getItemViewType() == RecentSearchViewType.RECENT_SEARCH_CHANGE_LANGUAGE.getViewTypeId()) {
            SCRecentSearchChangeLanguageViewHolder headerViewHolder = ((SCRecentSearchChangeLanguageViewHolder) holder);
            // The label is recomputed on every bind, so a rebind after a region change shows the
            // new language.
            headerViewHolder.languageChangeView.setLanguageText(getCurrentLanguageName());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView only asks for positions below getItemCount, where getViewType returns a
        // header or item type.
        final RecentSearchViewType viewType = getViewType(position);
        return viewType.getViewTypeId();
    }

    @Override
    public int getItemCount() {
        // For example, 3 searches and 2 headers give 5 rows.
        return super.getItemCount() + getHeaderCount();
    }
    //endregion

    //region ----------------------  PUBLIC METHODS  ---------------------
    public RecentSearch getRecentSearch(int position) {
        // Converts an adapter position to an item index; with 2 headers, position 2 is item 0.
        return getItem(position - getHeaderCount());
    }

    @Override
    public void setItems(List<RecentSearch> items) {
        // Item count before the swap, used to decide whether the header may need adding or
        // removing.
        int originalSize = super.getItemCount();
        super.setItems(items);
        if (originalSize == 0) {
            addHeaderIfNeeded();
        } else {
            removeHeaderIfEmpty();
        }
    }

    /**
     * Adds new header item to the {@link RecyclerView}
     *
     * @param viewType new type of list item to be added
     */
    public void addViewType(RecentSearchViewType viewType) {
        // Appended last among the headers, so it sits just above the first recent search.
        this.viewTypes.add(viewType);
        notifyHeaderInserted(viewTypes.size() - 1);
    }

    public final void notifyHeaderInserted(int itemPosition) {
        // viewTypes already includes the new entry, so the count covers the inserted position.
        int size = getHeaderCount();

        if (itemPosition < 0 || itemPosition >= size) {
            throw new IndexOutOfBoundsException("The given position " + itemPosition + " is not " +
                    "within the position bounds for header items [0 - " + --size + "].");
        }

        notifyItemInserted(itemPosition);
    }

    public void notifyHeaderRemoved(int itemPosition) {
        // Accepts a position equal to the header count, because the entry has already been taken
        // out of viewTypes. For example, removing the only header leaves a count of 0, and
        // position 0 still passes.
        if (itemPosition < 0 || itemPosition > getHeaderCount()) {
            throw new IndexOutOfBoundsException("The given position " + itemPosition + " is not " +
                    "within the position bounds for header items [0 - " + (getHeaderCount() - 1) + "].");
        }

        notifyItemRemoved(itemPosition);
    }

    public boolean removeViewType(RecentSearchViewType viewType) {
        final int position = viewTypes.indexOf(viewType);
        boolean isViewTypeRemoved = position >= 0;
        if (isViewTypeRemoved) {
            viewTypes.remove(position);
            notifyHeaderRemoved(position);
        }
        return isViewTypeRemoved;
    }
    //endregion

    //region ----------------------  HELPER METHODS  ---------------------
    private void addHeaderIfNeeded() {
        // An empty replacement list adds no header.
        if (super.getItemCount() > 0) {
            addViewType(RecentSearchViewType.RECENT_SEARCHES_HEADER);
        }
    }

    private RecentSearchViewType getViewType(int position) {
        // Header positions are checked first, so they take precedence over items.
        if (getHeaderCount() > 0 && position < getHeaderCount()) {
            return getHeaderViewType(position);
        }

        if (getItemCount() > 0 && position - getHeaderCount() < getItemCount()) {
            RecentSearchViewType viewType = RecentSearchViewType.RECENT_SEARCH_ITEM;
            // The final row gets its own type. With 2 headers and 3 searches, positions 2 and 3
            // are RECENT_SEARCH_ITEM and position 4 is RECENT_SEARCH_ITEM_LAST_POSITION.
            if ((super.getItemCount() > 0) && (position == getItemCount() - 1)) {
                viewType = RecentSearchViewType.RECENT_SEARCH_ITEM_LAST_POSITION;
            }
            return viewType;
        } else {
            return null;
        }
    }

    private void removeHeaderIfEmpty() {
        if (super.getItemCount() == 0) {
            removeViewType(RecentSearchViewType.RECENT_SEARCHES_HEADER);
        }
    }

    /**
     * Protected so a subclass can change how header positions map to row types.
     */
    protected RecentSearchViewType getHeaderViewType(int position) {
        return viewTypes.get(position);
    }

    private String getCurrentLanguageName() {
        // The stored region is used as the key for the language lookup, and that language's name
        // is shown.
        String language = preferencesRepository.getRegion();
        return localeUtil.getLanguage(language).getName();
    }

    private int getHeaderCount() {
        return viewTypes.size();
    }
    //endregion
}
