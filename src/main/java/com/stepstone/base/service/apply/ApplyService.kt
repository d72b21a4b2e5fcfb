package com.stepstone.base.service.apply

import android.content.Context
import com.stepstone.base.service.SCApplyDetailsService
import com.stepstone.base.service.SCServiceConnector

/** One binding of [SCApplyDetailsService]: connect hands its binder over, disconnect ends it. */
class ApplyService(context: Context) :
    SCServiceConnector<SCApplyDetailsService.Binder>(context, SCApplyDetailsService::class.java)
