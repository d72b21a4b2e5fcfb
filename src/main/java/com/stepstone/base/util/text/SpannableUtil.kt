package com.stepstone.base.util.text

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle
import toothpick.InjectConstructor

@InjectConstructor
class SpannableUtil {

    /**
     * Applies every style to each range of the given length starting at one of the indices.
     * Ranges that run past the end of the input are cut at its end.
     */
    fun applyStyles(input: String, length: Int, indices: List<Int>, vararg stylesToApply: CharacterStyle): Spannable {
        val spannable = SpannableString(input)
        indices.filter { it in 0 until input.length }.forEach { start ->
            val end = minOf(start + length, input.length)
            // A span object can be attached once only, so each range gets its own copy.
            stylesToApply.forEach { spannable.setSpan(CharacterStyle.wrap(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
        return spannable
    }

    fun highlight(input: String, length: Int, positions: List<Int>, vararg styles: CharacterStyle): Spannable =
        applyStyles(input, length, positions, *styles)

    /**
     * Styles the first occurrence of highlightText in text; text without it is returned unstyled.
     */
    fun createHighlightedSpannable(text: String, highlightText: String?, vararg highlightTextStyles: CharacterStyle): Spannable {
        val start = if (highlightText.isNullOrEmpty()) -1 else text.indexOf(highlightText)
        return applyStyles(text, highlightText?.length ?: 0, if (start >= 0) listOf(start) else emptyList(), *highlightTextStyles)
    }
}
