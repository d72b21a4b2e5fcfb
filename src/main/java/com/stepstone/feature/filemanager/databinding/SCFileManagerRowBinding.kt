/*
 * View binding for a merge layout. inflate adds the row's views straight into the parent and then
 * binds against that parent, so the binding's root is the parent itself, not a new view. bind
 * looks up each id under the root with findViewById and keeps the view it finds in a field.
 */
package com.stepstone.feature.filemanager.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import resources.R

/** View binding of layout sc_file_manager_row (a merge layout: its views go into the parent). */
class SCFileManagerRowBinding private constructor(
    private val rootView: View,
    val invalidIcon: ImageView,
    val selectedIcon: ImageView,
    val loadingFileBackground: ImageView,
    val loadingFileProgressBar: MaterialProgressBar,
    val otherDocumentsComponentFileName: TextView,
    val otherDocumentsComponentFileSize: TextView,
    val otherDocumentsComponentIcon: ImageView,
    val otherDocumentsComponentOverflowButton: AppCompatImageView
) : ViewBinding {

    /**
     * For a binding made by inflate, this is the parent that was passed in.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): SCFileManagerRowBinding {
            // Attaching is required, because a merge layout can only be inflated into a parent.
            // The views therefore live directly under the parent and are looked up there.
            inflater.inflate(R.layout.sc_file_manager_row, parent)
            return bind(parent)
        }

        /**
         * Each id must be present under rootView. If findViewById returns null for one, passing it
         * to the non-null constructor parameter throws NullPointerException.
         */
        @JvmStatic
        fun bind(rootView: View): SCFileManagerRowBinding = SCFileManagerRowBinding(
            rootView,
            rootView.findViewById(R.id.invalid_icon),
            rootView.findViewById(R.id.selected_icon),
            rootView.findViewById(R.id.loading_file_background),
            rootView.findViewById(R.id.loading_file_progress_bar),
            rootView.findViewById(R.id.other_documents_component_file_name),
            rootView.findViewById(R.id.other_documents_component_file_size),
            rootView.findViewById(R.id.other_documents_component_icon),
            rootView.findViewById(R.id.other_documents_component_overflow_button)
        )
    }
}
