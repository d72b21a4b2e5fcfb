package com.stepstone.feature.apply.presentation.bottomsheet.view

import app.models.ApplyStatusModel

/** The apply sheet's activity as its later steps (screening questions) see it: they hand it the status of the application sent. */
interface ApplyActivityInterface {

    fun setApplyStatus(status: ApplyStatusModel)
}
