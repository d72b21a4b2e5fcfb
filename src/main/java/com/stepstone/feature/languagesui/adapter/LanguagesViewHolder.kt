/*
 * Wraps the generated LanguageItemBinding for one language row and keeps it public so the adapter
 * can set the name, level text and clicks; create inflates it against the parent without attaching
 * it, because RecyclerView adds the view itself.
 */
package com.stepstone.feature.languagesui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.stepstone.feature.languagesui.databinding.LanguageItemBinding
import toothpick.InjectConstructor

@InjectConstructor
class LanguagesViewHolder(val binding: LanguageItemBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): LanguagesViewHolder {
            return LanguagesViewHolder(
                LanguageItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }
}
