package com.stepstone.base.domain.interactor

import ip.Subscription
import oi.FileInfoModel
import sd.ListResultHandler

/**
 * Combines ListResultHandler<List<FileInfoModel>, Unit> with Subscription and declares nothing of
 * its own.
 */
interface ParameterizedListingsUseCase : ListResultHandler<List<FileInfoModel>, Unit>, Subscription
