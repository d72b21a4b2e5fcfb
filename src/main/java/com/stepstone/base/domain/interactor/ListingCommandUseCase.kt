/*
 * Specialises SaveAttachmentsExtensions to WorkPreferencesParams and declares no members, so
 * implementers supply only the inherited contract.
 */
package com.stepstone.base.domain.interactor

import app.models.WorkPreferencesParams
import usecase.SaveAttachmentsExtensions

interface ListingCommandUseCase : SaveAttachmentsExtensions<WorkPreferencesParams>
