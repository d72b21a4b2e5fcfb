/*
 * Combines SaveAttachmentsExtensions over a list of FileInfoModel with RxJava's Disposable,
 * imported as Subscription, so implementers must also provide dispose and isDisposed.
 */
package com.stepstone.base.domain.interactor

import io.reactivex.disposables.Disposable as Subscription
import app.attachments.FileInfoModel
import usecase.SaveAttachmentsExtensions

interface ListingsQueryUseCase : SaveAttachmentsExtensions<List<FileInfoModel>>, Subscription
