package com.stepstone.feature.profile.utils

import chip.ChipModel
import chip.ChipStatus
import com.stepstone.base.core.common.SCIdGenerator
import toothpick.InjectConstructor

@InjectConstructor
class ChipModelFactory(
        private val idGenerator: SCIdGenerator
) {

    /**
     * New chips always start in LOADING state, each with a freshly generated id.
     */
    fun createChipModel(name: String): ChipModel =
            ChipModel(
                    name = name,
                    status = ChipStatus.LOADING,
                    id = idGenerator.generateId()
            )
}
