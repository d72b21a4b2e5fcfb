/*
 * Shows a popup overflow menu, anchored to a view, for one alert in the list. The delete entry and
 * the edit entry are each added only when their action is passed. Edit runs its action directly.
 * Delete first goes through the navigator's delete-alert dialog.
 */
package com.stepstone.feature.alerts.screen.list.fragment

import android.view.Gravity
import android.view.View
import com.github.zawadz88.materialpopupmenu.popupMenu
import com.stepstone.feature.alerts.presentation.navigator.AlertNavigator
import app.drawable.R
import toothpick.InjectConstructor
import scope.ActivityScope

@InjectConstructor
@ActivityScope
class AlertListItemOverflowMenu(
    private val alertNavigator: AlertNavigator
) {
    fun showMenu(
        anchor: View,
        editAction: (() -> Unit)? = null,
        deleteAction: (() -> Unit)? = null
    ) {
        popupMenu {
            // The menu drops below the anchor, aligned to its end edge.
            dropdownGravity = Gravity.BOTTOM or Gravity.END
            style = R.style.AlertManager_MaterialPopupMenu
            section {
                // Delete is listed before edit. If both actions are null, the section has no
                // items.
                deleteAction?.let {
                    item {
                        labelRes = R.string.generic_delete
                        callback = buildDeleteAction(it)
                    }
                }
                editAction?.let {
                    item {
                        labelRes = R.string.alert_item_popup_edit
                        callback = it
                    }
                }
            }
        }.show(anchor.context, anchor)
    }

    /**
     * Wraps the delete action so that choosing the item only hands it to the navigator's dialog.
     * The navigator decides when, or whether, it runs.
     */
    private fun buildDeleteAction(deleteAction: () -> Unit): () -> Unit {
        return { alertNavigator.showDeleteAlertDialog(deleteAction) }
    }
}
