package com.stepstone.feature.resultlist.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.stepstone.feature.resultlist.presentation.DynamicBackground
import resources.R

/**
 * The result list's search bar: shows the what and where of the current search, each opening
 * its own search when tapped. Highlighted, it shows the dynamic background, which follows the
 * device's roll.
 */
class SearchToolbarComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.search_toolbar_component, this, true)
    }

    private val background: DynamicBackground = findViewById(R.id.search_toolbar_background)
    private val whatView: TextView = findViewById(R.id.search_toolbar_what)
    private val whereView: TextView = findViewById(R.id.search_toolbar_where)

    fun setCriteria(what: String, where: String) {
        whatView.text = what
        whereView.text = where
    }

    fun setOnWhatClickListener(listener: () -> Unit) {
        whatView.setOnClickListener { listener() }
    }

    fun setOnWhereClickListener(listener: () -> Unit) {
        whereView.setOnClickListener { listener() }
    }

    fun highlight() {
        background.visibility = VISIBLE
    }

    fun applyDeviceRoll(roll: Float) {
        background.setOrientation(roll)
    }
}
