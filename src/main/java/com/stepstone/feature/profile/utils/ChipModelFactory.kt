/*
 * Builds chip models for a given name: every new chip starts in the LOADING status and takes its
 * id from the injected generator.
 */
package com.stepstone.feature.profile.utils

import com.stepstone.feature.profile.presentation.chip.ChipModel
import com.stepstone.feature.profile.presentation.chip.ChipStatus
import com.stepstone.base.core.common.SCIdGenerator
import toothpick.InjectConstructor

@InjectConstructor
class ChipModelFactory(
        private val idGenerator: SCIdGenerator
) {

    /**
     * Each call asks idGenerator for the id, so the id comes from that generator and never from
     * the name.
     */
    fun createChipModel(name: String): ChipModel =
            ChipModel(
                    name = name,
                    status = ChipStatus.LOADING,
                    id = idGenerator.generateId()
            )
}
