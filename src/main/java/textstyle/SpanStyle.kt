package textstyle

import android.content.Context
import android.graphics.Typeface
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue

/**
 * Text styles applied to highlighted parts of a text; each call creates a new span, as a span can
 * be set on one text only.
 */
enum class SpanStyle {
    HIGHLIGHT_WITH_PRIMARY_COLOR {
        override fun createStyle(context: Context): CharacterStyle {
            val value = TypedValue()
            context.theme.resolveAttribute(android.R.attr.colorPrimary, value, true)
            return ForegroundColorSpan(value.data)
        }
    },
    BOLD_TEXT {
        override fun createStyle(context: Context): CharacterStyle = StyleSpan(Typeface.BOLD)
    };

    abstract fun createStyle(context: Context): CharacterStyle
}
