/*
 * Its execute is called by BaseLoginInteractor in the success step.
 */
package com.stepstone.base.domain.interactor

import usecase.SaveAttachmentsExtensions

interface PostLoginSyncUseCase : SaveAttachmentsExtensions<Unit>
