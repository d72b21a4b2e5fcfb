/*
 * The three children are built in code, not inflated. They are stacked vertically and centred, and
 * each setter changes only its own child.
 */
package com.stepstone.base.common.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * What a list shows while it has no items: an image, a message and a line of details below it.
 */
class SCEmptyListViewComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val imageView = ImageView(context)
    /**
     * The message uses 18sp, larger than the details text below it.
     */
    private val messageView = TextView(context).apply { gravity = Gravity.CENTER; textSize = 18f }
    private val detailsView = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(imageView)
        addView(messageView)
        addView(detailsView)
    }

    fun setImage(@DrawableRes image: Int) = imageView.setImageResource(image)

    fun setMessage(@StringRes message: Int) = messageView.setText(message)

    fun setDetails(details: String) {
        detailsView.text = details
    }

    fun setDetailsVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so hidden details take no space and the rest stays centred.
        detailsView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
