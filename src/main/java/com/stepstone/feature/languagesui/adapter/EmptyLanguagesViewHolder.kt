/*
 * Holds the placeholder row shown when the languages list is empty; it inflates a static label
 * layout and the adapter never binds data to it.
 */
package com.stepstone.feature.languagesui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import languagesui.R

class EmptyLanguagesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        fun create(parent: ViewGroup): EmptyLanguagesViewHolder {
            return EmptyLanguagesViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.empty_languages_label_item, parent, false)
            )
        }
    }
}
