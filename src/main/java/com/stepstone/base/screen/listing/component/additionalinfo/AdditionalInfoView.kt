package com.stepstone.base.screen.listing.component.additionalinfo

import android.os.Bundle

/** The job ad header's block of additional facts (company, employment type, sector, salary). */
interface AdditionalInfoView {
    /** Shows what [model] holds; false (and hidden) when there is nothing to show. */
    fun bind(model: AdditionalInfoModel): Boolean
    fun getHeaderImportantViewsPositionsOnScreen(): Bundle
    fun setTextPropertiesLineLimit(maxLines: Int)
}
