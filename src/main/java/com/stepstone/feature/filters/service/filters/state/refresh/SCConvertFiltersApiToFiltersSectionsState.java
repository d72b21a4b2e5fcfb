/*
 * Turns the filters downloaded from the API into AlertSearchParams records and passes them to the
 * save state. On entry it reads the language code from DebugSettingsStore and derives the country
 * code from that language's locale. It then maps each ApiFilter together with its list position
 * and changes state to SCSaveToDbFiltersState with the result.
 */
package com.stepstone.feature.filters.service.filters.state.refresh;

import com.stepstone.base.api.ApiFilter;
import com.stepstone.base.db.model.AlertSearchParams;
import com.stepstone.base.util.SCLocaleUtil;
import com.stepstone.feature.filters.presentation.mapper.SCFiltersMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import filterstates.RefreshStateContext;
import app.repository.DebugSettingsStore;

public class SCConvertFiltersApiToFiltersSectionsState extends SCBaseState {

    @Inject
    SCFiltersMapper filtersMapper;
    @Inject
    SCLocaleUtil localeUtil;
    @Inject
    DebugSettingsStore preferencesRepository;

    public List<ApiFilter> apiFilters;

    public SCConvertFiltersApiToFiltersSectionsState(List<ApiFilter> apiFilters) {
        this.apiFilters = apiFilters;
    }

    /**
     * The output keeps the input order and size: three API filters give three entries, mapped with
     * indexes 0, 1 and 2. Language and country are looked up once for the whole list, not once per
     * filter.
     */
    private List<AlertSearchParams> convertFilters(List<ApiFilter> apiFilters) {
        List<AlertSearchParams> filtersSections = new ArrayList<>();
        String languageCode = preferencesRepository.getLanguageCode();
        String countryCode = localeUtil.getLocale(languageCode).getCountryCode();
        for (int filterIndex = 0; filterIndex < apiFilters.size(); filterIndex++) {
            ApiFilter apiFilter = apiFilters.get(filterIndex);
            AlertSearchParams alertSearchParams = filtersMapper.map(apiFilter, filterIndex, languageCode, countryCode);
            filtersSections.add(alertSearchParams);
        }
        return filtersSections;
    }

    @Override
    public void onEnter(RefreshStateContext context) {
        super.onEnter(context);
        List<AlertSearchParams> alertSearchParams = convertFilters(this.apiFilters);
        this.context.changeState(new SCSaveToDbFiltersState(alertSearchParams));
    }

}
