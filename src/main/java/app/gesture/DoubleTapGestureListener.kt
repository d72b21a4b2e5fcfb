/*
 * Gesture listener that returns true from both double-tap callbacks, so the detector treats each
 * double tap as consumed.
 */
package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Custom [GestureDetector.SimpleOnGestureListener] consuming double tap gestures
 */
internal class DoubleTapGestureListener : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean = true
    override fun onDoubleTapEvent(e: MotionEvent): Boolean = true
}
