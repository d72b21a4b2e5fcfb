/*
 * Takes a String query, yields SelectableSkill lists, and is disposable.
 */
package com.stepstone.base.domain.interactor

import app.models.SelectableSkill
import io.reactivex.disposables.Disposable
import usecase.ListResultHandler

interface SuggestionsByQueryUseCase : ListResultHandler<List<SelectableSkill>, String>, Disposable
