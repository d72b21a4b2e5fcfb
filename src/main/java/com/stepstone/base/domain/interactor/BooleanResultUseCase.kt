/*
 * Binds ListResultHandler to the type arguments Boolean and Unit, declaring no members of its own.
 */
package com.stepstone.base.domain.interactor

import usecase.ListResultHandler

interface BooleanResultUseCase : ListResultHandler<Boolean, Unit>
