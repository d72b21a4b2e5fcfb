package com.stepstone.base.domain.interactor

import sd.SaveAttachmentsExtensions

/**
 * Adds no members; it only fixes the SaveAttachmentsExtensions type argument to Unit.
 */
interface VoidCommandUseCase : SaveAttachmentsExtensions<Unit>
