package com.stepstone.base.screen.search.component.criteria.state

import com.stepstone.base.screen.search.component.criteria.SCCriteriaComponent

/** The field shows its selection only; an open choice dialog is closed. */
class HiddenCriteriaState : CriteriaState() {

    override fun onEnter(holder: SCCriteriaComponent) {
        super.onEnter(holder)
        holder.dialog?.dismissAllowingStateLoss()
        holder.dialog = null
    }
}
