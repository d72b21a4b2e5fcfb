/*
 * Converts between a criteria's radius and a position in the configured radius values that the
 * view shows. attachView loads the default radius and the value list, and every other method reads
 * them. So configRepository must be injected and attachView called before anything else.
 */
package com.stepstone.base.screen.search.component.radius.presenter;

import android.text.TextUtils;

import javax.inject.Inject;

import utils.StringUtils;

import radius.RadiusPresenter;
import radius.RadiusView;

import mvp.BasePresenter;

import app.models.SearchCriteriaModel;

import app.repository.AppConfig;

public class SCSearchRadiusComponentPresenter extends BasePresenter<RadiusView> implements RadiusPresenter {

    @Inject
    AppConfig configRepository;

    /**
     * Holds the configured default search radius as a value, not as a position; getDefaultIndex
     * looks that value up in radiusValues.
     */
    private int selectedRadiusIndex;

    private int[] radiusValues;

    @Override
    public void applyRadiusToCriteria(SearchCriteriaModel criteria, int selectedIndex) {
        int settingValue;

        // With no location there is no radius. -1 is stored, which updateRadiusView treats as
        // invalid and maps to the default position.
        if (StringUtils.isBlank(criteria.getWhere())) {
            settingValue = -1;
        } else {
            settingValue = getRadiusValue(selectedIndex);
        }
        criteria.setRadius(settingValue);
    }

    @Override
    public void updateRadiusView(SearchCriteriaModel searchCriteria) {
        int radius = searchCriteria.getRadius();
        boolean whereNotEmpty = !TextUtils.isEmpty(searchCriteria.getWhere());
        int radiusIndex = getDefaultIndex();
        boolean validRadius = radius >= 0;

        if (validRadius && whereNotEmpty) {
            radiusIndex = indexOfRadius(radius);
        }

        getView().setRadius(radiusIndex);
    }

    public void attachView(RadiusView view) {
        super.attachView(view);

        selectedRadiusIndex = configRepository.getDefaultSearchRadius();
        radiusValues = configRepository.getSearchRadiusValues();
    }

    @Override
    public int getLastIndex() {
        return radiusValues.length - 1;
    }

    @Override
    public int getRadiusValue(int position) {
        return radiusValues[position];
    }

    @Override
    public int getDefaultIndex() {
        return indexOfRadius(selectedRadiusIndex);
    }

    // Falls back to the default index when the radius is not among the configured values,
    // or to the first index when the default radius itself is not among them
    private int indexOfRadius(int radius) {
        for (int i = 0; i < radiusValues.length; i++) {
            if (radius == radiusValues[i]) {
                return i;
            }
        }

        // Example: values {5, 10, 25} with default 10. Radius 30 is not found and differs from 10,
        // so getDefaultIndex runs and returns 1. The recursion stops because that second call
        // passes the default itself.
        return radius == selectedRadiusIndex ? 0 : getDefaultIndex();
    }

}
