package com.stepstone.base.domain.interactor

import ip.Subscription
import oi.FileInfoModel
import sd.SaveAttachmentsExtensions

/**
 * Combines SaveAttachmentsExtensions over List<FileInfoModel> with Subscription and declares
 * nothing itself.
 */
interface ListingsQueryUseCase : SaveAttachmentsExtensions<List<FileInfoModel>>, Subscription
