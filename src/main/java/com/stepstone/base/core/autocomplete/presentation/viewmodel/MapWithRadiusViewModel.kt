/*
 * Holds the map screen's state: the geocoded coordinates of a place name and a radius slider
 * position, which RadiusSliderValuesHelper turns into kilometres. The view reads the slider range
 * from getMaxRadius and getInitialRadius. It calls setRadius as the slider moves, then
 * onRadiusChanged to publish a new title and ViewState, because setRadius alone refreshes neither.
 * onCleared disposes the geocoding use case.
 */
package com.stepstone.base.core.autocomplete.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.stepstone.base.core.autocomplete.domain.interactor.GetCoordinatesFormLocationNameUseCase
import com.stepstone.base.core.common.data.SCResourcesRepository
import resources.R
import tracking.AutoCompleteTracker

/**
 * The place shown on the map and the radius picked around it. The slider works on positions; the
 * radius is the configured value at the picked position, in km.
 */
class MapWithRadiusViewModel(
    private val eventTrackingRepository: AutoCompleteTracker,
    private val getCoordinatesFormLocationNameUseCase: GetCoordinatesFormLocationNameUseCase,
    private val resourcesRepository: SCResourcesRepository,
    private val radiusSliderValuesHelper: RadiusSliderValuesHelper
) : ViewModel() {

    private val coordinates = MutableLiveData<LatLng?>()
    private val viewState = MutableLiveData<ViewState>()
    /**
     * Falls back to position 0 when the starting radius is not among the configured values.
     */
    private var radiusPosition: Int = radiusSliderValuesHelper.getInitialPosition()?.toInt() ?: 0

    /**
     * Built once at construction from the starting position, and changed afterwards only by
     * onRadiusChanged.
     */
    val radiusTitle = MutableLiveData(radiusLabel())

    fun getCoordinates(): LiveData<LatLng?> = coordinates

    fun getViewState(): LiveData<ViewState> = viewState

    /** A place the geocoder can't find leaves the map hidden. */
    fun loadCoordinates(locationName: String) {
        getCoordinatesFormLocationNameUseCase.execute(locationName,
            onSuccess = { coordinates.value = it },
            onError = { coordinates.value = null })
    }

    /**
     * This is a slider position, not kilometres: with five configured values the maximum is 4f.
     */
    fun getMaxRadius(): Float = radiusSliderValuesHelper.getMaxPosition()

    fun getInitialRadius(): Float? = radiusSliderValuesHelper.getInitialPosition()

    fun setRadius(position: Int) {
        radiusPosition = position
    }

    /**
     * With configured values [5, 10, 25], position 1 gives 10, and position 7 is clamped by the
     * helper to 25.
     */
    fun getSelectedDistance(): Int = radiusSliderValuesHelper.getRadius(radiusPosition)

    /**
     * A radius of 10 km gives 10000.0 m.
     */
    fun getRadiusInMeters(): Double = getSelectedDistance() * METERS_PER_KM

    fun onRadiusChanged() {
        radiusTitle.value = radiusLabel()
        // The ViewState carries the radius in km, not the slider position.
        viewState.value = ViewState(getSelectedDistance())
    }

    fun onMapShown() = eventTrackingRepository.trackMapShown()

    fun onMapInteractionAttempt() = eventTrackingRepository.trackMapInteractionAttempt()

    override fun onCleared() {
        super.onCleared()
        // Disposing here stops a pending lookup from setting coordinates after the screen is gone.
        getCoordinatesFormLocationNameUseCase.dispose()
    }

    private fun radiusLabel() = resourcesRepository.getString(R.string.sc_map_radius_title, getSelectedDistance())

    class ViewState(val radius: Int?)

    companion object {
        private const val METERS_PER_KM = 1000.0
    }
}
