/*
 * Specialises SaveAttachmentsExtensions to a list of SkillModel and declares no members of its
 * own.
 */
package com.stepstone.base.domain.interactor

import app.models.SkillModel
import usecase.SaveAttachmentsExtensions

interface ListResultUseCase : SaveAttachmentsExtensions<List<SkillModel>>
