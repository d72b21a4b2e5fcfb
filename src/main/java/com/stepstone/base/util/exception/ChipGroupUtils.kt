/*
 * Rebuilds a group's chips from a list on each bind. Each chip's state comes only from its model's
 * status, and the callbacks receive the model, not the view.
 */
package com.stepstone.base.util.exception

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.stepstone.feature.profile.presentation.chip.ChipModel
import com.stepstone.feature.profile.presentation.chip.ChipStatus

/** Fills a [ChipGroup] with one chip per model; saved chips get a close icon to delete them. */
object ChipGroupUtils {

    fun bind(
        chipGroup: ChipGroup,
        chips: List<ChipModel>,
        onChipClicked: (ChipModel) -> Unit,
        onChipClosed: (ChipModel) -> Unit
    ) {
        // Clearing first means a second bind with the same list gives the same chips, not
        // duplicates.
        chipGroup.removeAllViews()
        chips.forEach { model ->
            val chip = Chip(chipGroup.context).apply {
                text = model.name
                // A chip whose status is not LOADED is disabled and shows no close icon, so it can
                // be neither clicked nor closed.
                isCloseIconVisible = model.status == ChipStatus.LOADED
                isEnabled = model.status == ChipStatus.LOADED
                setOnClickListener { onChipClicked(model) }
                setOnCloseIconClickListener { onChipClosed(model) }
            }
            chipGroup.addView(chip)
        }
    }
}
