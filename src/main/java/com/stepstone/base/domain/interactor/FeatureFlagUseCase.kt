/*
 * Joins a handler with Boolean results and Unit input to Disposable.
 */
package com.stepstone.base.domain.interactor

import io.reactivex.disposables.Disposable
import usecase.ListResultHandler

interface FeatureFlagUseCase : ListResultHandler<Boolean, Unit>, Disposable
