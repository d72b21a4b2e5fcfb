/*
 * Renders one file row: it inflates its layout into this ConstraintLayout, exposes the inner views
 * through getters and restyles the row for loading, selection and invalid states. Callers set
 * `invalid` first and then set selection. setSelected writes the selection text colours and ends
 * by calling setValidated with `invalid`, so invalid styling lands on top. Loading only swaps the
 * file icon for a background and progress bar and leaves colours alone.
 */
package com.stepstone.feature.filemanager.presentation.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.stepstone.base.core.common.extension.visibleIf as visibilityIf
import com.stepstone.base.core.common.extension.visibleIf
import com.stepstone.base.core.common.os.resolveColor as getColorFromAttr
import com.stepstone.feature.filemanager.databinding.SCFileManagerRowBinding
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import app.dimens.ColorResources
import app.dimens.DrawableResources

internal class SCFileManagerRowComponent(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with this view as parent, so the row's children become children of this layout at
     * construction.
     */
    private val binding = SCFileManagerRowBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Read only inside setSelected, so a change shows up on the next selection update; the adapter
     * assigns it before isSelected for that reason.
     */
    var invalid = false

    /**
     * A true argument shows the invalid icon, switches to the invalid background selector and
     * paints both texts with colorError. False only restores the normal background and keeps
     * whatever text colours setSelected just wrote.
     */
    private fun setValidated(valid: Boolean) {
        binding.invalidIcon.visibility = visibleIf(valid)

        if (valid) {
            setBackgroundResource(DrawableResources.sc_invalid_file_row_background_selector)

            with(ColorResources.colorError) {
                otherDocumentsComponentFileName.setTextColor(context.getColorFromAttr(this))
                otherDocumentsComponentFileSize.setTextColor(context.getColorFromAttr(this))
            }
        } else {
            setBackgroundResource(DrawableResources.sc_file_row_background_selector)
        }
    }

    /**
     * Loading shows the background and progress bar and hides the file icon; not loading does the
     * reverse.
     */
    fun setLoading(loading: Boolean) {
        loadingFileBackground.visibility = visibleIf(loading)
        loadingFileProgressBar.visibility = visibleIf(loading)

        otherDocumentsComponentIcon.visibility = visibilityIf(!loading)
    }

    /**
     * Selected rows get colorPrimary for both texts, while unselected rows get the brand primary
     * colour for the name and the brand secondary colour for the size.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        binding.selectedIcon.visibility = visibleIf(selected)

        if (selected) {
            with(ColorResources.colorPrimary) {
                otherDocumentsComponentFileName.setTextColor(context.getColorFromAttr(this))
                otherDocumentsComponentFileSize.setTextColor(context.getColorFromAttr(this))
            }
        } else {
            otherDocumentsComponentFileName.setTextColor(context.getColorFromAttr(ColorResources.brandTextColorPrimary))
            otherDocumentsComponentFileSize.setTextColor(context.getColorFromAttr(ColorResources.brandTextColorSecondary))
        }

        // invalid styling takes precedence over the selection colours
        setValidated(invalid)
    }

    val loadingFileBackground: ImageView
        get() = binding.loadingFileBackground

    val loadingFileProgressBar: MaterialProgressBar
        get() = binding.loadingFileProgressBar

    val otherDocumentsComponentFileName: TextView
        get() = binding.otherDocumentsComponentFileName

    val otherDocumentsComponentFileSize: TextView
        get() = binding.otherDocumentsComponentFileSize

    val otherDocumentsComponentIcon: ImageView
        get() = binding.otherDocumentsComponentIcon

    val otherDocumentsComponentOverflowButton: AppCompatImageView
        get() = binding.otherDocumentsComponentOverflowButton
}
