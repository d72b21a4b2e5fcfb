/*
 * Shows text in a layout that looks like an input. Its binding is inflated and attached at
 * construction, and setText writes straight into that layout's text view.
 */
package com.stepstone.base.core.autocomplete.presentation.view.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.FakeInputBinding

class FakeInputComponent (context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = FakeInputBinding.inflate(LayoutInflater.from(context), this, true)

    fun setText(text: String) {
        binding.inputText.text = text
    }

}
