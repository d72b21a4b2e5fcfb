package com.stepstone.feature.filters.service.filters.state.refresh;

import com.stepstone.base.api.ApiFilter;

import java.util.Collections;
import java.util.List;

import filterstates.RefreshStateContext;
import response.FiltersResponse;

/**
 * Refresh step that takes the filters out of the downloaded response (none when it holds no data)
 * and passes them on to be converted.
 */
public class SCConvertFiltersResponseState extends SCBaseState {

    private final FiltersResponse response;

    public SCConvertFiltersResponseState(FiltersResponse response) {
        this.response = response;
    }

    @Override
    public void onEnter(RefreshStateContext context) {
        super.onEnter(context);
        FiltersResponse.Filters data = response.getData();
        List<ApiFilter> apiFilters = data != null ? data.getFilters() : Collections.<ApiFilter>emptyList();
        this.context.changeState(new SCConvertFiltersApiToFiltersSectionsState(apiFilters));
    }
}
