/*
 * Shows the user's files in a RecyclerView and routes row actions to a FileSettingsListener. The
 * ListAdapter diffs each new list with DIFF_CALLBACK and creates one FileViewHolder per inflated
 * row component. Each bind pushes the FileInfoModel's name, size, icon, validity, loading and
 * selection state into the row. Row taps and the overflow menu's select, preview and delete
 * entries all call the same listener with the bound model.
 */
package com.stepstone.feature.filemanager.presentation.view.list.adapter

import android.text.format.Formatter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.github.zawadz88.materialpopupmenu.popupMenu as materialPopupMenu
import com.stepstone.base.core.ui.utils.extensions.setOnSafeClickListener
import com.stepstone.feature.filemanager.presentation.view.SCFileIconProvider
import com.stepstone.feature.filemanager.presentation.view.component.SCFileManagerRowComponent
import com.stepstone.feature.filemanager.presentation.view.list.listener.FileSettingsListener
import app.attachments.FileInfoModel
import app.dimens.DrawableResources
import app.dimens.LayoutResources
import app.dimens.StringResources
import app.dimens.StyleResources
import scope.ActivityScope
import toothpick.InjectConstructor

@InjectConstructor
@ActivityScope
internal class SCFileManagerAdapter(
    private val fileIconProvider: SCFileIconProvider
) : ListAdapter<FileInfoModel, SCFileManagerAdapter.FileViewHolder>(DIFF_CALLBACK) {

    /**
     * Must be assigned before the first onCreateViewHolder, because it is read there and handed to
     * every holder; reading it while unset throws.
     */
    lateinit var fileSettingsListener: FileSettingsListener

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FileViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutResources.sc_component_filemanager_cell, parent, false)
        // The cast requires the layout's root to be an SCFileManagerRowComponent; any other root
        // fails with ClassCastException.
        return FileViewHolder(view as SCFileManagerRowComponent, fileSettingsListener)
    }

    /**
     * The icon follows the file name's extension, e.g. "cv.PDF" gets the pdf icon.
     */
    private val FileInfoModel.iconRes: Int
        get() = fileIconProvider.iconForExtension(attachment.fileName.substringAfterLast('.', "").lowercase())

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    internal inner class FileViewHolder(
        private val view: SCFileManagerRowComponent,
        private val fileSettingsListener: FileSettingsListener
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Holders are recycled with different models, so every listener is reassigned here to
         * capture the current item instead of one from an earlier bind.
         */
        fun bind(fileInfoModel: FileInfoModel) {
            val attachment = fileInfoModel.attachment

            // A zero-byte attachment is flagged invalid. This must come before the isSelected
            // assignment below, which is where the row reads the flag.
            view.invalid = attachment.size == 0L
            view.otherDocumentsComponentFileName.text = attachment.fileName
            // Turns the byte count into a short size string using the platform Formatter.
            view.otherDocumentsComponentFileSize.text =
                Formatter.formatShortFileSize(view.context, attachment.size)

            // The drawable goes into the foreground and is chosen by the lower-cased text after
            // the last dot, so "report.tar.GZ" uses "gz".
            view.otherDocumentsComponentIcon.foreground =
                ContextCompat.getDrawable(itemView.context, fileInfoModel.iconRes)

            view.otherDocumentsComponentOverflowButton.setOnSafeClickListener {
                buildOverflowMenu(view, fileInfoModel)
            }

            // Loading and Selected are checked separately, so a Loading item is drawn as loading
            // and unselected.
            view.setLoading(fileInfoModel.selectionState is FileInfoModel.SelectionState.Loading)
            view.isSelected = fileInfoModel.selectionState is FileInfoModel.SelectionState.Selected

            view.setOnClickListener { onRowClick(fileInfoModel, it) }
        }

        /**
         * The clicked view is ignored; the listener receives only the model.
         */
        private fun onRowClick(fileInfoModel: FileInfoModel, view: View) {
            fileSettingsListener.onFileSelectionChanged(fileInfoModel)
        }

        /**
         * Only Selected and Unselected items get a menu. Any other state, such as Loading, returns
         * before the menu is built, so the overflow button does nothing. The first entry's label
         * and icon offer the opposite of the current state.
         */
        private fun buildOverflowMenu(component: SCFileManagerRowComponent, document: FileInfoModel) {
            val (selectionLabel, selectionIcon) =
                when (document.selectionState) {
                    is FileInfoModel.SelectionState.Selected ->
                        Pair(StringResources.file_manager_document_deselect, DrawableResources.ic_deselect_24dp)
                    is FileInfoModel.SelectionState.Unselected ->
                        Pair(StringResources.file_manager_document_select, DrawableResources.ic_select_24dp)
                    else -> return
                }

            materialPopupMenu {
                dropdownGravity = Gravity.END
                style = StyleResources.FileManager_MaterialPopupMenu

                section {
                    item {
                        labelRes = selectionLabel
                        icon = selectionIcon
                        callback = { fileSettingsListener.onFileSelectionChanged(document) }
                    }
                    item {
                        labelRes = StringResources.file_manager_document_preview
                        icon = DrawableResources.ic_eye_24dp
                        callback = { fileSettingsListener.onPreviewClicked(document) }
                    }
                    item {
                        labelRes = StringResources.generic_delete
                        icon = DrawableResources.ic_delete_24dp
                        callback = { fileSettingsListener.onDeleteClicked(document) }
                    }
                }
            }.show(component.context, component.otherDocumentsComponentOverflowButton)
        }
    }

    internal companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FileInfoModel>() {
            // Identity is the attachment id, so a file whose name or size changes but keeps its id
            // is updated in place.
            override fun areItemsTheSame(oldItem: FileInfoModel, newItem: FileInfoModel): Boolean =
                oldItem.attachment.id == newItem.attachment.id

            // Any difference under the model's equality, including a changed selection state,
            // rebinds that row.
            override fun areContentsTheSame(oldItem: FileInfoModel, newItem: FileInfoModel): Boolean =
                oldItem == newItem
        }
    }
}
