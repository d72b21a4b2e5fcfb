/*
 * Joins ListResultHandler, typed by a FileInfoModel list and Unit, with RxJava's Disposable under
 * the alias Subscription, so implementers must be disposable.
 */
package com.stepstone.base.domain.interactor

import io.reactivex.disposables.Disposable as Subscription
import app.attachments.FileInfoModel
import usecase.ListResultHandler

interface ParameterizedListingsUseCase : ListResultHandler<List<FileInfoModel>, Unit>, Subscription
