package com.stepstone.base.domain.interactor

import app.models.SelectableSkill
import ip.c_2
import sd.ListResultHandler

/**
 * Type arguments List<SelectableSkill> and String. This interface adds no members of its own.
 */
interface SuggestionsByQueryUseCase : ListResultHandler<List<SelectableSkill>, String>, c_2
