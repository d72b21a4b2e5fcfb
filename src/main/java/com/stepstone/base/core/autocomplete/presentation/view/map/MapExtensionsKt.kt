/*
 * Google Maps extensions for showing a radius around a point. drawCircle adds a clickable,
 * semi-transparent circle in the theme's primary colour. moveCameraToRadius picks a zoom that fits
 * a radius and animates to it. The listener helpers turn off gestures and report every touch on
 * the map as an interaction attempt.
 */
package com.stepstone.base.core.autocomplete.presentation.view.map

import android.content.Context
import androidx.core.graphics.ColorUtils
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.stepstone.base.core.common.os.ContextColorUtils
import app.resources7.ColorRes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap

fun GoogleMap.drawCircle(context: Context, center: LatLng, radius: Double, onCircleAdded: (Circle) -> Unit) {
    val circleOptions = CircleOptions()
        .center(center)
        .radius(radius)
        .apply {
            // An alpha of 65 out of 255 makes the fill about a quarter opaque, while the stroke
            // stays fully opaque.
            fillColor(
            ColorUtils.setAlphaComponent(
                ContextColorUtils.resolveColor(
                    context,
                    ColorRes.colorPrimary
                ), 65
            )
            )
            strokeColor(ContextColorUtils.resolveColor(context, ColorRes.colorPrimary))
            strokeWidth(5f)
        }.let {
            // let returns the Circle that addCircle created, so circleOptions holds that Circle
            // from here on.
            addCircle(it)
        }
    // The circle must be clickable for the circle click listener set in setMapListeners to fire.
    circleOptions.isClickable = true
    onCircleAdded(circleOptions)
}

fun GoogleMap.moveCameraToRadius(
    center: LatLng,
    newRadius: Double,
    currentZoom: Float?,
    onZoomChange: (Float) -> Unit
) {
    // Zoom 16 fits a radius of 250; each doubling of the radius zooms out by one level
    val zoomLevel = (16 - Math.log(newRadius / 250) / Math.log(2.0)).toFloat()

    // For a radius of 1000 the zoom is 16 minus log2(4), which is 14. With no current zoom, the
    // camera first jumps to 90% of that zoom (12.6), which is farther out, so the animation then
    // zooms in.
    this.moveCamera(CameraUpdateFactory.newLatLngZoom(center, currentZoom ?: (zoomLevel * 0.9).toFloat()))
    // Animates over 1000 ms with no completion callback, and the target zoom is reported at once,
    // not when the animation ends.
    this.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel), 1000, null)
    onZoomChange(zoomLevel)
}



fun GoogleMap.setInteractionAttemptListener(onInteractionAttempt: () -> Unit) {
    // With all gestures off, touches cannot move the map, so the listeners only report attempts.
    uiSettings.setAllGesturesEnabled(false)
    setMapListeners(onInteractionAttempt)
}

fun GoogleMap.setMapListeners(action: () -> Unit) {
    setOnMapClickListener { action() }
    setOnMapLongClickListener { action() }
    setOnCircleClickListener { action() }
    setOnPoiClickListener { action() }
    // Reason 1 is REASON_GESTURE, so camera moves started in code, such as those from
    // moveCameraToRadius, do not trigger the action.
    setOnCameraMoveStartedListener { reason -> if (reason == 1) action() }
}
