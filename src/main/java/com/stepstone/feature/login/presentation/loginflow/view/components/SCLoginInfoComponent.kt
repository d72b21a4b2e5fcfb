/*
 * Shows a title and a subtitle text view. Their values come from the info_title and info_subtitle
 * XML attributes at construction and can later be replaced through the setters. Each view is
 * hidden with GONE when its value is null, and otherwise its visibility comes from whether the
 * text is non-blank. Getters expose both views so callers can style them or change them further.
 */
package com.stepstone.feature.login.presentation.loginflow.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.stepstone.base.core.common.extension.toVisibility
import com.stepstone.feature.login.R
import databinding.ComponentLoginInfoBinding

class SCLoginInfoComponent
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding: ComponentLoginInfoBinding = ComponentLoginInfoBinding.inflate(LayoutInflater.from(context), this)

    init {
        // attrs is null when the view is created in code, and then neither setter runs and both
        // views keep their inflated state.
        attrs?.let { readAttributes(it) }
    }

    private fun readAttributes(attrs: AttributeSet) {
        with(context.obtainStyledAttributes(attrs, R.styleable.SCLoginInfoComponent)) {
            val title = getString(R.styleable.SCLoginInfoComponent_info_title)
            val subtitle = getString(R.styleable.SCLoginInfoComponent_info_subtitle)

            setTitle(title)
            setSubtitle(subtitle)

            // The TypedArray is recycled only after both strings have been read and applied.
            this.recycle()
        }
    }

    fun setSubtitle(value: String?) {
        with(binding.subtitle) {
            text = value
            // A null value gives GONE, while a blank value such as "  " passes false to
            // toVisibility and "Hi" passes true.
            visibility = if (value == null) GONE else value.isNotBlank().toVisibility()
        }
    }

    fun setTitle(value: String?) {
        with(binding.title) {
            text = value
            visibility = if (value == null) GONE else value.isNotBlank().toVisibility()
        }
    }

    fun getSubtitle(): AppCompatTextView {
        return binding.subtitle
    }

    fun getTitle(): AppCompatTextView {
        return binding.title
    }
}
