/*
 * Each constant builds a character span for a given context; COLOR_HIGHLIGHT, the only one,
 * colours text with the colour that ContextColorUtils resolves for the theme's colorPrimary
 * attribute.
 */
package styles

import android.content.Context
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import com.stepstone.base.core.common.os.ContextColorUtils
import resources.R

/** How the typed query is marked inside a suggestion. */
enum class HighlightStyle {
    COLOR_HIGHLIGHT {
        override fun createStyle(context: Context): CharacterStyle =
            ForegroundColorSpan(ContextColorUtils.resolveColor(context, R.attr.colorPrimary))
    };

    /**
     * Each call returns a new span object, so one span is never set on two texts.
     */
    abstract fun createStyle(context: Context): CharacterStyle
}
