/*
 * Turns touches on the bottom apply component into at most one action per gesture. onDown clears
 * the handled flag and shows the pressed state. The first of a tap, a long press or an upward
 * fling or scroll calls triggerAction, which marks the gesture handled, clears the pressed state
 * and performs the action only while the view is attached. simulateTap replays onDown and then
 * onSingleTapUp without events.
 */
package app.applynow

import android.view.GestureDetector
import android.view.MotionEvent
import com.stepstone.base.core.singlelisting.presentation.view.widget.applynow.BottomApplyNowComponent
import com.stepstone.base.core.ui.utils.extensions.isViewAttached

// Action codes passed to the component: 1 for a tap or long press, 2 for an upward swipe.
internal class ApplyNowGestureListener(private val component: BottomApplyNowComponent) : GestureDetector.SimpleOnGestureListener() {
    /**
     * Only onDown resets this, so a long press followed by a fling in the same touch fires once.
     */
    private var handled = false

    private fun triggerAction(actionType: Int) {
        handled = true
        component.isPressed = false
        if (component.isViewAttached()) {
            component.performAction(actionType)
        }
    }

    fun simulateTap() {
        // onDown must run first: it clears handled, or a previous gesture would make the tap do
        // nothing.
        onDown(null)
        onSingleTapUp(null)
    }

    override fun onDown(event: MotionEvent?): Boolean {
        handled = false
        component.isPressed = true
        return true
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        // Screen y grows downward, so a move from y 300 to y 200 gives -100, which counts as
        // upward. Missing events give false.
        if (e1 != null && e2 != null && !handled && e2.y - e1.y < 0) {
            triggerAction(2)
            return true
        }
        return false
    }

    override fun onLongPress(event: MotionEvent?) {
        if (!handled) {
            triggerAction(1)
        }
        super.onLongPress(event)
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        // The scroll also needs more than 100 ms between the two events' times, so very short
        // upward drags are ignored.
        if (e1 != null && e2 != null && !handled && e2.y - e1.y < 0 && e2.eventTime - e1.eventTime > 100) {
            triggerAction(2)
            return true
        }
        return false
    }

    override fun onSingleTapUp(event: MotionEvent?): Boolean {
        if (!handled) {
            component.isPressed = true
            triggerAction(1)
        }
        return true
    }
}
