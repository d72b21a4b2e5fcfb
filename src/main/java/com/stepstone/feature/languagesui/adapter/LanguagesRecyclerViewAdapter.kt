/*
 * Shows languages as rows built by LanguagesAdapterItemListFactory. Each item's viewType picks the
 * holder: EMPTY_TYPE for the placeholder and anything else for a language row. Language rows get
 * the name, a proficiency or error label, and clicks that call onEditClick or onRemoveClick, which
 * the host assigns after injection. DiffUtil compares submitted lists item by item using the
 * model.
 */
package com.stepstone.feature.languagesui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.stepstone.base.core.common.extension.nullIfBlank
import com.stepstone.base.core.ui.utils.extensions.onClick as setOnClick
import com.stepstone.base.domain.model.SCLanguageItemModel
import com.stepstone.base.presentation.profile.ErrorLabelCreator
import com.stepstone.feature.languagesui.utils.StringProficiencyLevelProvider
import javax.inject.Singleton
import languagesui.R
import listitem.LanguageListItem
import scope.ActivityScope
import toothpick.InjectConstructor

@Singleton
@ActivityScope
@InjectConstructor
class LanguagesRecyclerViewAdapter(
    private val proficiencyConverter: StringProficiencyLevelProvider,
    private val errorLabelCreator: ErrorLabelCreator,
) : ListAdapter<LanguageListItem<SCLanguageItemModel>, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * The defaults do nothing, so clicks before the host assigns a listener are ignored; handlers
     * read these properties at click time, so reassigning them also affects rows already bound.
     */
    var onEditClick: (SCLanguageItemModel) -> Unit = NoOpEditListener
    var onRemoveClick: (SCLanguageItemModel) -> Unit = NoOpRemoveListener

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // Placeholder rows need no binding, so only TYPE is handled.
            TYPE -> (holder as LanguagesViewHolder).bindLanguageItem(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            EMPTY_TYPE -> EmptyLanguagesViewHolder.create(parent)
            else -> LanguagesViewHolder.create(parent)
        }
    }

    private fun LanguagesViewHolder.bindLanguageItem(position: Int) {
        // items of this view type always carry a model
        val model = getItem(position).model as SCLanguageItemModel
        binding.name = model.name
        val languageProficiencyLabel = proficiencyConverter.getProficiencyLabel(model.level).nullIfBlank()
        // A blank label becomes null through nullIfBlank, and the error label is shown instead.
        binding.languageLevel.text = languageProficiencyLabel ?: errorLabelCreator.createErrorLabel(R.string.cv_parsing_summary_language_level_error)
        binding.languagesEditButton.setOnClick { onEditClick.invoke(model) }
        binding.languagesRemoveButton.setOnClick { onRemoveClick.invoke(model) }
        // Tapping anywhere on the row edits, the same as the edit button.
        itemView.setOnClick { onEditClick.invoke(model) }
    }

    override fun getItemViewType(position: Int) = getItem(position).viewType

    companion object {
        const val TYPE = 0
        const val EMPTY_TYPE = 1
        private val diffCallback = object : DiffUtil.ItemCallback<LanguageListItem<SCLanguageItemModel>>() {
            // Rows are the same item when their models are equal; contents then compare the whole
            // LanguageListItem.
            override fun areItemsTheSame(oldItem: LanguageListItem<SCLanguageItemModel>, newItem: LanguageListItem<SCLanguageItemModel>) = oldItem.model == newItem.model

            override fun areContentsTheSame(oldItem: LanguageListItem<SCLanguageItemModel>, newItem: LanguageListItem<SCLanguageItemModel>) = oldItem == newItem
        }
    }

    private object NoOpEditListener : (SCLanguageItemModel) -> Unit {
        override fun invoke(profile: SCLanguageItemModel) {}
    }

    private object NoOpRemoveListener : (SCLanguageItemModel) -> Unit {
        override fun invoke(profile: SCLanguageItemModel) {}
    }
}
