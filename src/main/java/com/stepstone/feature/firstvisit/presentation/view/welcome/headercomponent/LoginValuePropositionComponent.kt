/*
 * LinearLayout that lists login value propositions as clickable rows and reports taps through a
 * callback. At runtime the constructor inflates a view binding; in the layout editor it inflates
 * the plain layout instead and leaves the binding unset. setValues inflates one item layout per
 * proposition, fills in its emoji and title views, and appends the row to the binding's container.
 */
package com.stepstone.feature.firstvisit.presentation.view.welcome.headercomponent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.stepstone.base.core.ui.utils.extensions.inflateView
import databinding.LoginValuePropositionBinding
import app.resources3.FeatureIds
import app.resources3.FeatureLayouts
import valueproposition.LoginValueProposition

class LoginValuePropositionComponent(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Assigned only outside edit mode, so setValues depends on the view having been built at
     * runtime.
     */
    private lateinit var binding: LoginValuePropositionBinding

    init {
        if (!isInEditMode) {
            inflateBinding()
        } else {
            inflateEditModeLayout()
        }
    }

    private fun inflateBinding() {
        binding = LoginValuePropositionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun inflateEditModeLayout() {
        LayoutInflater.from(context).inflate(FeatureLayouts.component_login_value_proposition, this, true)
    }

    /**
     * Rows are appended without clearing the container, so a second call adds a second set of rows
     * after the first.
     */
    fun setValues(values: List<LoginValueProposition>, clickAction: ((LoginValueProposition) -> Unit)) {
        values.forEach { proposition ->
            binding.container.addView(
                inflateView(FeatureLayouts.item_value_proposition).apply {
                    findViewById<TextView>(FeatureIds.emoji).setText(proposition.emoji)
                    findViewById<TextView>(FeatureIds.title).setText(proposition.title)
                    setOnClickListener {
                        // Each row's listener captures its own proposition, so the callback
                        // receives the item that was tapped.
                        clickAction(proposition)
                    }
                }
            )
        }
    }
}
