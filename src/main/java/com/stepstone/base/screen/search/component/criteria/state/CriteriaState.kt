package com.stepstone.base.screen.search.component.criteria.state

import com.stepstone.base.screen.search.component.criteria.SCCriteriaComponent
import statemachine.State

/** A state of a criteria field: whether its choice dialog is closed, or loading and shown. */
abstract class CriteriaState : State<SCCriteriaComponent>()
