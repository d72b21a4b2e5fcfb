package icons

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Loads drawables tinted with a color taken from a theme attribute.
 */
object IconLoader {

    /**
     * [mutate] gives the drawable its own state, so the tint does not reach other users of the same
     * resource. Null when the drawable cannot be loaded; untinted when the theme lacks [tintAttr].
     */
    fun getTintedDrawable(context: Context, @DrawableRes iconRes: Int, @AttrRes tintAttr: Int, mutate: Boolean): Drawable? {
        val drawable = AppCompatResources.getDrawable(context, iconRes) ?: return null
        val wrapped = DrawableCompat.wrap(if (mutate) drawable.mutate() else drawable)
        val typedValue = TypedValue()
        if (context.theme.resolveAttribute(tintAttr, typedValue, true)) {
            DrawableCompat.setTint(wrapped, typedValue.data)
        }
        return wrapped
    }
}
