/*
 * Wraps getFirstIndexOfDiffOrNegative for two lists of the same element type; a null pair returns
 * 0 without calling the helper.
 */
package com.stepstone.feature.alerts.domain.interactor

import com.stepstone.base.core.common.extension.getFirstIndexOfDiffOrNegative
import toothpick.InjectConstructor
import usecase.SyncUseCase

@InjectConstructor
class FindIndexOfFirstDifferenceUseCase<T> : SyncUseCase<Int, Pair<List<T>, List<T>>> {
    override fun execute(params: Pair<List<T>, List<T>>?): Int =
        params?.let {
            getFirstIndexOfDiffOrNegative(it.first, it.second)
        } ?: 0
}
