package com.stepstone.base.domain.interactor

import ip.c_2
import sd.ListResultHandler

/**
 * Type arguments Boolean and Unit. This interface adds no members of its own.
 */
interface FeatureFlagUseCase : ListResultHandler<Boolean, Unit>, c_2
