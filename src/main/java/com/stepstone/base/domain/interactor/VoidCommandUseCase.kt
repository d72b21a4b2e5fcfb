/*
 * Specialises SaveAttachmentsExtensions with Unit as its type argument and declares no members.
 */
package com.stepstone.base.domain.interactor

import usecase.SaveAttachmentsExtensions

interface VoidCommandUseCase : SaveAttachmentsExtensions<Unit>
