package com.stepstone.base.screen.search.component.radius.factory;

import android.app.Activity;
import android.view.View;

import app.repository.AppConfig;

import com.stepstone.base.screen.search.component.radius.view.RadiusSliderView;
import com.stepstone.base.screen.search.component.radius.view.RadiusSpinnerView;

import javax.inject.Inject;
import javax.inject.Singleton;

// Factory abstracts the way how the radius component is being initialised
@Singleton
public class SCSearchRadiusComponentFactory {

    @Inject
    AppConfig configRepository;

    /**
     * The unchecked cast lets the caller pick T. If T does not match the view built here, the
     * ClassCastException surfaces at the caller, not in this method.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T createRadiusComponent(Activity context) {
        T radiusView;

        // A visible search radius gets the slider. Otherwise the spinner is used.
        if (configRepository.isSearchRadiusVisible()) {
            radiusView = (T) new RadiusSliderView(context);
        } else {
            radiusView = (T) new RadiusSpinnerView(context);
        }

        return radiusView;
    }
}
