package com.stepstone.base.util.text

import android.app.Application
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.annotation.StringRes
import toothpick.InjectConstructor

/**
 * Legal texts (terms, privacy) whose links call back with their URL instead of opening it.
 */
@InjectConstructor
class SCClickableLegalTextProvider(private val application: Application) {

    /**
     * The string may carry its links as <a href> markup in the resource or as escaped HTML.
     */
    fun createClickableLegalText(@StringRes textRes: Int, onClickAction: (url: String) -> Unit): SpannableString {
        val styled = application.getText(textRes)
        val text = if (styled is Spanned && styled.getSpans(0, styled.length, URLSpan::class.java).isNotEmpty()) {
            styled
        } else {
            Html.fromHtml(application.getString(textRes), Html.FROM_HTML_MODE_LEGACY)
        }
        val spannable = SpannableString(text)
        spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { urlSpan ->
            val start = spannable.getSpanStart(urlSpan)
            val end = spannable.getSpanEnd(urlSpan)
            val flags = spannable.getSpanFlags(urlSpan)
            spannable.removeSpan(urlSpan)
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClickAction(urlSpan.url)
            }, start, end, flags)
        }
        return spannable
    }
}
