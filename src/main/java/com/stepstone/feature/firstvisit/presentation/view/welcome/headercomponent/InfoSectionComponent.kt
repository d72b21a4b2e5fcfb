/*
 * Shows a header sentence built from an XML-supplied template and the current position, with the
 * header text either highlighted or shown as plain text depending on an experiment. The template
 * and the icon choice are read once from styled attributes during construction. bind formats the
 * template with the position, puts the header text in place of the number, and then either sets
 * the string directly or passes it to SpannableUtil with highlight and bold styles. SpannableUtil
 * and the experiment are fetched from ScopedInjector lazily, only when first used.
 */
package com.stepstone.feature.firstvisit.presentation.view.welcome.headercomponent

import android.content.Context
import android.text.style.CharacterStyle
import android.util.AttributeSet
import android.view.LayoutInflater
import com.stepstone.base.util.experiment.upgradedlookandfeel.UpgradeLookAndFeelExperiment
import com.stepstone.base.util.text.SpannableUtil
import databinding.InfoSectionBinding
import featureresources.FeatureStyleables
import injection.ScopedInjector
import strings.asNonBlankStringOrNull
import textstyle.SpanStyle

class InfoSectionComponent(
    context: Context,
    attrs: AttributeSet
) : HeaderSectionComponent(context, attrs) {

    private val binding = InfoSectionBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var infoText: String

    private lateinit var highlightTextStyles: Array<CharacterStyle>

    private val spannableUtil by lazy { ScopedInjector.getInstance(SpannableUtil::class.java) }

    private val upgradeLookAndFeelExperiment by lazy { ScopedInjector.getInstance(UpgradeLookAndFeelExperiment::class.java) }

    init {
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(
            attrs,
            FeatureStyleables.InfoSectionComponent
        )

        // A missing infoText attribute falls back to an empty template, so bind then shows empty
        // text.
        infoText = array.getString(FeatureStyleables.InfoSectionComponent_infoText) ?: ""
        // showIllustration defaults to false, so the text view's compound drawables are cleared
        // unless the layout sets the attribute to true.
        val withIcon = array.getBoolean(FeatureStyleables.InfoSectionComponent_showIllustration, false)

        if (!withIcon) {
            binding.textView.setCompoundDrawables(null, null, null, null)
        }

        // The TypedArray is recycled only after both values are read; reading from it after
        // recycle is not allowed.
        array.recycle()
    }

    private fun setHighlightedText(text: String, highlight: String) {
        // In the layout editor this returns before the lazy SpannableUtil is resolved through
        // ScopedInjector.
        if (isInEditMode) return
        highlight.asNonBlankStringOrNull()

        highlightTextStyles = arrayOf(
            SpanStyle.HIGHLIGHT_WITH_PRIMARY_COLOR.createStyle(context),
            SpanStyle.BOLD_TEXT.createStyle(context)
        )

        binding.textView.text = spannableUtil.createHighlightedSpannable(
            text = text,
            highlightText = highlight,
            highlightTextStyles = *highlightTextStyles
        )
    }

    override fun bind(position: Int) {
        val highlight = getHeaderText(position)
        // For example, template "Over %d jobs" at position 5 gives "Over 5 jobs", and the next
        // line turns that into "Over <header text> jobs".
        val preFormattedText = infoText.format(position)
        // The plain number is swapped for the header text so that it can be highlighted
        val finalText = preFormattedText.replace(position.toString(), highlight, ignoreCase = true)
        // With the experiment on, the header text is shown without the highlight and bold spans.
        if (upgradeLookAndFeelExperiment.isEnabled()) {
            setSimpleStringOnTextView(finalText)
        } else {
            setHighlightedText(finalText, highlight)
        }
    }

    private fun setSimpleStringOnTextView(text: String) {
        binding.textView.text = text
    }
}
