package easyapply

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Animates the rows of [recyclerView] in: each row slides up and fades in the first time it is
 * attached at its position.
 */
class EasyApplyAnimator(private val recyclerView: RecyclerView) {

    private var lastAnimatedPosition = -1

    fun start() {
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                val position = recyclerView.getChildAdapterPosition(view)
                if (position > lastAnimatedPosition) {
                    lastAnimatedPosition = position
                    view.alpha = 0f
                    view.translationY = view.resources.displayMetrics.density * 24
                    view.animate().alpha(1f).translationY(0f).setDuration(300L).start()
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                view.animate().cancel()
                view.alpha = 1f
                view.translationY = 0f
            }
        })
    }
}
