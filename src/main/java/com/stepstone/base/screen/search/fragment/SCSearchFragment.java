/*
 * Runs the search screen: a search form component above a list whose adapter gets recent searches
 * and the row types from getRecentSearchTypes. Loading recent searches, preparing a search, saving
 * one and clearing all go through setState with state objects, and isEnabled and some activity
 * results are handed to the current state. onViewReady creates the adapter and form, enters the
 * loading state and registers a language receiver; onViewDestroyed enters the clear state and
 * unregisters it. Deep links and setKeyword fill the form's criteria, and each search start
 * records its entrance source first.
 */
package com.stepstone.base.screen.search.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.stepstone.base.common.activity.SCActivity;
import com.stepstone.base.common.fragment.ToolbarFragment;
import com.stepstone.base.common.view.recyclerview.SCRecyclerView;
import com.stepstone.base.db.model.CriterionItem;
import com.stepstone.base.db.model.RecentSearch;
import com.stepstone.base.db.model.SearchCriteriaMapper;
import com.stepstone.base.screen.search.component.SCSearchFormComponent;
import com.stepstone.base.screen.search.fragment.adapter.SCSearchListAdapter;
import com.stepstone.base.screen.search.fragment.adapter.RecentSearchListener;
import com.stepstone.base.screen.search.fragment.adapter.RecentSearchViewType;
import com.stepstone.base.screen.search.fragment.state.BaseSearchFragmentState;
import com.stepstone.base.screen.search.fragment.state.ClearSearchState;
import com.stepstone.base.screen.search.fragment.state.SCLoadRecentSearchesState;
import com.stepstone.base.screen.search.fragment.state.SCPrepareSearchState;
import com.stepstone.base.screen.search.fragment.state.SaveSearchInDatabaseState;
import com.stepstone.base.util.message.SCToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.drawable2.LayoutIds;
import app.drawable2.ResourceIds;
import res.ViewIds;

import com.stepstone.base.core.bottomnavigation.tabs.SettingsFragmentProvider;

import app.models.AutoSuggestModel;
import app.models.SearchCriteriaModel;

import app.repository.AppConfig;
import app.repository.AnalyticsEventTracker;
import app.repository.PreferencesStore;

import app.contracts.DeepLinkingService;

import app.search.form.EditorActionListener;

public class SCSearchFragment extends ToolbarFragment<BaseSearchFragmentState> implements RecentSearchListener, EditorActionListener {

    /**
     * Bound by SCSearchFragment_ViewBinding; both view fields are null again after unbind.
     */
    @BindView(ViewIds.sc_fragment_search_list)
    SCRecyclerView searchListRecyclerView;

    @BindView(ViewIds.sc_fragment_search_form_component)
    SCSearchFormComponent<EditorActionListener> searchFormComponent;

    @Inject
    SCToastUtil toastUtil;

    @Inject
    AnalyticsEventTracker pageViewTrackingRepository;

    @Inject
    DeepLinkingService deepLinkingUtil;

    @Inject
    PreferencesStore preferencesRepository;

    @Inject
    AppConfig configRepository;

    @Inject
    SettingsFragmentProvider settingsFragmentProvider;

    /**
     * Created in setupList from onViewReady, so refreshRecentSearches, showRecentSearches and
     * showSearchCriteria need the view set up first.
     */
    private SCSearchListAdapter listAdapter;

    /**
     * Entrance source of the latest startSearch call, read back through getSearchQuery; null until
     * the first search starts.
     */
    private String searchQuery;

    /**
     * Set by the first onResume. onActivityResult clears it again, so the resume that Android
     * delivers right after a result skips the reload.
     */
    private Boolean resumeSkipped = false;

    /**
     * Redraws only the change-language row; the other rows and the form are not touched.
     */
    private BroadcastReceiver languageChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshRecentSearches();
        }
    };

    /**
     * With criteria locations enabled, the location must match a supported location by name, or a toast is shown
     * and no location is set. An empty location sets nothing. Without them, the raw text is stored
     * as is.
     */
    private void applyLocation(SearchCriteriaModel criteria, String where, List<CriterionItem> supportedLocations) {
        if (configRepository.isCriteriaLocationsEnabled()) {
            if (!TextUtils.isEmpty(where)) {
                // Wrapping the single text in a list reuses filterLocations, so the result holds
                // at most one item, found by an exact, case-sensitive name match.
                List<CriterionItem> filtered = filterLocations(Collections.singletonList(where), supportedLocations);
                if (filtered.size() > 0) {
                    criteria.replaceLocations(SearchCriteriaMapper.fromItems(filtered));
                } else {
                    showUnsupportedLocation(where);
                }
            }
        } else {
            criteria.setWhere(where);
        }
    }

    /**
     * Looks up each requested name in a map keyed by item name. When two supported items share a
     * name, the later one wins. Unknown names are logged and dropped, and the result keeps the
     * request order, so repeated requests stay repeated. Example: supported A and B, requested B
     * and C gives [B] and one log line.
     */
    private List<CriterionItem> filterLocations(List<String> apiLocations, List<CriterionItem> supportedLocations) {
        List<CriterionItem> filtered = new ArrayList<>();
        Map<String, CriterionItem> locationsNamesMap = new HashMap<>();

        for (CriterionItem criterionItem : supportedLocations) {
            locationsNamesMap.put(criterionItem.getName(), criterionItem);
        }

        for (String apiLocation : apiLocations) {
            if (locationsNamesMap.containsKey(apiLocation)) {
                filtered.add(locationsNamesMap.get(apiLocation));
            } else {
                trackerManager.log("SCSearchFragment#fetchLocationCriteria, not supported location name : " + apiLocation);
            }
        }

        return filtered;
    }

    /**
     * Matches the same way as filterLocations but keys on the item value, used as the sector id;
     * unknown ids are logged and left out.
     */
    private List<CriterionItem> filterSectors(List<String> apiSectors, List<CriterionItem> supportedSectors) {
        List<CriterionItem> filtered = new ArrayList<>();
        Map<String, CriterionItem> sectorsIdsMap = new HashMap<>();

        for (CriterionItem criterionItem : supportedSectors) {
            sectorsIdsMap.put(criterionItem.getValue(), criterionItem);
        }

        for (String sectorId : apiSectors) {
            if (sectorsIdsMap.containsKey(sectorId)) {
                filtered.add(sectorsIdsMap.get(sectorId));
            } else {
                trackerManager.log("SCSearchFragment#convertSectors, not supported sector id : " + sectorId);
            }
        }

        return filtered;
    }

    /**
     * The adapter starts with no recent searches, and showRecentSearches fills it later. Nested
     * scrolling is turned off for the list, and the form is set up last with the same bundle.
     */
    private void setupList(SCActivity scActivity, Bundle bundle) {
        listAdapter = new SCSearchListAdapter(scActivity, new ArrayList<RecentSearch>(), this, getRecentSearchTypes());
        searchListRecyclerView.setNestedScrollingEnabled(false);
        searchListRecyclerView.setLayoutManager(new LinearLayoutManager(getScActivity()));
        searchListRecyclerView.setAdapter(listAdapter);
        setupSearchForm(bundle);
    }

    /**
     * Gives the form this fragment as its container before the form restores its own state, the
     * counterpart of saveState in saveSearchState.
     */
    private void setupSearchForm(Bundle bundle) {
        searchFormComponent.setContainer(this);
        searchFormComponent.restoreState(bundle);
    }

    /**
     * The source saved under appEntranceSource is what trackPageView later sends as the page name.
     */
    public static SCSearchFragment newInstance(String source) {
        Bundle bundle = new Bundle();
        bundle.putString("appEntranceSource", source);
        SCSearchFragment fragment = new SCSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds a new list on each call, in the order button, change language, space.
     * refreshRecentSearches relies on this same order to find the language row, for example index
     * 1 when the picker is on.
     */
    private ArrayList<RecentSearchViewType> getRecentSearchTypes() {
        ArrayList<RecentSearchViewType> recentSearchTypes = new ArrayList<>(Arrays.asList(RecentSearchViewType.RECENT_SEARCH_BUTTON,
                RecentSearchViewType.RECENT_SEARCH_CHANGE_LANGUAGE,
                RecentSearchViewType.RECENT_SEARCH_SPACE));

        // When the language picker is off, the change-language row is dropped, which shifts the rows
        // after it up by one.
        if (!configRepository.isLanguagePickerEnabled()) {
            recentSearchTypes.remove(recentSearchTypes.indexOf(RecentSearchViewType.RECENT_SEARCH_CHANGE_LANGUAGE));
        }
        return recentSearchTypes;
    }

    private void registerLanguageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.stepstone.base.LANGUAGE_CHANGED_EVENT");
        LocalBroadcastManager.getInstance(getScActivity()).registerReceiver(languageChangedReceiver, filter);
    }

    /**
     * Does nothing when the form view is not bound. Otherwise the current criteria go in under
     * currentSearch and the form adds its own state.
     */
    private void saveSearchState(Bundle outState) {
        if (searchFormComponent != null) {
            outState.putSerializable("currentSearch", getSearchCriteria());
            searchFormComponent.saveState(outState);
        }
    }

    /**
     * Recomputes the row position from the current config instead of storing it, then redraws just
     * that row.
     */
    private void refreshRecentSearches() {
        int index = getRecentSearchTypes().indexOf(RecentSearchViewType.RECENT_SEARCH_CHANGE_LANGUAGE);
        listAdapter.notifyItemChanged(index);
    }

    private void showUnsupportedLocation(String unsupportedLocation) {
        String unsupportedPushLocationMessage = getResources().getString(ResourceIds.error_unsupported_location, unsupportedLocation);
        toastUtil.showToast(unsupportedPushLocationMessage, Toast.LENGTH_LONG);
    }

    public void closeScreen() {
        // Finishes the host activity only when one is returned; with none, the call has no effect.
        Activity activity = getScActivity();

        if (activity != null) {
            activity.finish();
        }
    }

    public void showSearchCriteria(SearchCriteriaModel searchCriteriaModel) {
        searchFormComponent.setSearchCriteria(searchCriteriaModel);
        listAdapter.notifyDataSetChanged();
    }

    public void setKeyword(String keyword) {
        // Hands the form a new criteria object that holds only the keyword; no search is started.
        SearchCriteriaModel searchCriteriaModel = new SearchCriteriaModel(new AutoSuggestModel(keyword));
        searchFormComponent.setSearchCriteria(searchCriteriaModel);
    }

    public void startSearch(String entranceSource) {
        // The source is stored before the state change so getSearchQuery already returns it while
        // the prepare state runs.
        searchQuery = entranceSource;
        setState(new SCPrepareSearchState());
    }

    /**
     * Reads keyword, location, radius and sector ids from the link, and logs and drops sector ids
     * that are not among the given sectors. After the form gets the criteria, a search starts with
     * MobileAppAppIndexing as its source. Example: ids 1 and 9 with only 1 supported keep one
     * sector.
     */
    public void handleDeepLink(Uri deepLink, List<CriterionItem> sectors, List<CriterionItem> locations) {
        String keyword = deepLinkingUtil.getKeyword(deepLink);
        String where = deepLinkingUtil.getLocation(deepLink);
        int radius = deepLinkingUtil.getRadius(deepLink);
        List<CriterionItem> supportedSectorsItems = filterSectors(deepLinkingUtil.getSectorIds(deepLink), sectors);
        List<SearchCriteriaMapper> criterionMappers = SearchCriteriaMapper.fromItems(supportedSectorsItems);

        // The location is not passed here. applyLocation sets it in the way the criteria locations setting
        // requires.
        SearchCriteriaModel searchCriteriaModel = new SearchCriteriaModel(new AutoSuggestModel(keyword), "", radius, 0L, criterionMappers);
        applyLocation(searchCriteriaModel, where, locations);
        searchFormComponent.setSearchCriteria(searchCriteriaModel);

        startSearch("MobileAppAppIndexing");
    }

    @Override
    public void onItemLongClick(View v, int position) {
        // Positions that give no recent search are ignored; otherwise that search is saved with
        // MobileAppRecentSearches as its source.
        RecentSearch selectedSearch = listAdapter.getRecentSearch(position);
        if (selectedSearch == null) {
            return;
        }
        setState(new SaveSearchInDatabaseState(selectedSearch, "MobileAppRecentSearches"));
    }

    @Override
    protected void onViewDestroyed() {
        // Switches to the clear state before the superclass tears down the view. The receiver
        // removal after it pairs with registerLanguageReceiver in onViewReady.
        setState(new ClearSearchState());
        super.onViewDestroyed();
        LocalBroadcastManager.getInstance(getScActivity()).unregisterReceiver(languageChangedReceiver);
    }

    @Override
    protected void onViewReady(Bundle bundle) {
        // setupList comes first so the adapter and form exist before the loading state is entered.
        // The receiver is registered last and removed in onViewDestroyed.
        setupList(getScActivity(), bundle);
        setState(new SCLoadRecentSearchesState(bundle, false));
        registerLanguageReceiver();
    }

    @Override
    public void onLanguageChangeClick(int position) {
        // The clicked position is not used. The language settings dialog is shown from the
        // activity's fragment manager with an empty tag.
        settingsFragmentProvider.createLanguageSettingsFragment().show(getScActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes by request code: 3 reloads recent searches, 29 goes only to the form, 16 and 17
        // go to the form and then to the current state, and any other code goes to the superclass.
        switch (requestCode) {
            case 3:
                setState(new SCLoadRecentSearchesState(null, true));
                break;
            case 29:
                searchFormComponent.onActivityResult(requestCode, resultCode, data);
                break;
            case 16:
            case 17:
                searchFormComponent.onActivityResult(requestCode, resultCode, data);
                stateMachine.getCurrentState().onActivityResult(requestCode, resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
        resumeSkipped = false;
    }

    // Reloads recent searches on every resume except the first one
    @Override
    public void onResume() {
        super.onResume();
        // Example: opening, leaving and coming back gives one reload, on the second resume. Coming
        // back through onActivityResult gives no reload from here.
        if (resumeSkipped) {
            setState(new SCLoadRecentSearchesState(null, true));
        } else {
            resumeSkipped = true;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        saveSearchState(outState);
        super.onSaveInstanceState(outState);
    }

    public SearchCriteriaModel getSearchCriteria() {
        return searchFormComponent.getSearchCriteriaModel();
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    @Override
    public void onItemClick(View v, int position) {
        // View and position are ignored: any list click starts a search with the search bar
        // source, like the keyboard action.
        startSearch("MobileAppSearchBar");
    }

    public boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only DONE and NEXT start a search. Other action ids do nothing, yet true is still
        // returned.
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
            case EditorInfo.IME_ACTION_NEXT:
                startSearch("MobileAppSearchBar");
        }
        return true;
    }

    public void showRecentSearches(List<RecentSearch> l) {
        listAdapter.setItems(l);
    }

    @Override
    public boolean isEnabled() {
        // Reports whatever the current state reports, so the result can change with every
        // setState.
        return stateMachine.getCurrentState().isEnabled();
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.sc_fragment_search;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return onSearchAction(v, actionId, event);
    }

    @Override
    protected void trackPageView() {
        // Relies on the arguments set by newInstance; without the appEntranceSource key, null is
        // passed to trackName.
        Bundle bundle = getArguments();
        String analyticName = bundle.getString("appEntranceSource", null);
        pageViewTrackingRepository.trackName(analyticName);
    }
}
