/*
 * Builds the empty-list message from the what and where labels of the criteria. It chooses the
 * what-only text when the where label is blank, then bolds each non-blank label where it first
 * appears in the formatted text.
 */
package com.stepstone.feature.resultlist.presentation

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import app.models.SearchCriteriaModel
import com.stepstone.base.core.common.data.SCResourcesRepository
import com.stepstone.base.util.SCCriteriaLabelUtil
import resultlist.R
import toothpick.InjectConstructor

/** The message shown above an empty result list: what was searched for and where, in bold. */
@InjectConstructor
class ProvideEmptyListMessageDelegate(
    private val resources: SCResourcesRepository,
    private val criteriaLabelUtil: SCCriteriaLabelUtil,
) {

    fun provideEmptyListMessage(criteria: SearchCriteriaModel): SpannableString {
        val what = criteriaLabelUtil.getWhatLabel(criteria)
        val where = criteriaLabelUtil.getWhereLabel(criteria)
        val text = if (where.isBlank()) {
            resources.getString(R.string.result_list_empty_what, what)
        } else {
            resources.getString(R.string.result_list_empty_what_where, what, where)
        }
        return SpannableString(text).apply {
            listOf(what, where).filter { it.isNotBlank() }.forEach { part ->
                val start = text.indexOf(part)
                // indexOf finds only the first match. If the text read "No jobs for Nurse", the
                // span would cover 12 to 17; a label missing from the text is left unstyled.
                if (start >= 0) {
                    setSpan(StyleSpan(Typeface.BOLD), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }
}
