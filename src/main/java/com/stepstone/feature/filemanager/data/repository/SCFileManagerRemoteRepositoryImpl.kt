/*
 * Remote attachment source that reads the account's attachments and deletes one by server id
 * through the network request manager. Both calls are deferred: the blocking execute runs only
 * when the returned Single or Completable is subscribed, on whatever scheduler the caller picks. A
 * thrown exception arrives as onError.
 */
package com.stepstone.feature.filemanager.data.repository

import com.stepstone.base.data.mapper.SCUserAttachmentMapper
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Singleton
import app.attachments.AttachmentModel
import attachment.AttachmentRemoteSource
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class SCFileManagerRemoteRepositoryImpl(
    private val requestFactory: SCRequestFactory,
    private val requestManager: SCNetworkRequestManager,
    private val userAttachmentMapper: SCUserAttachmentMapper,
) : AttachmentRemoteSource {

    override fun fetchAttachments(): Single<List<AttachmentModel>> {
        return Single.fromCallable {
            requestManager.execute(requestFactory.createAccountRequest()).body
        }.map {
            it.attachments
        }.map {
            userAttachmentMapper.fromApiList(it)
        }
    }

    /**
     * The response is ignored, so completion means only that execute returned without throwing.
     */
    override fun deleteAttachment(serverId: String): Completable {
        return Completable.fromAction {
            requestManager.execute(requestFactory.createServerIdLookupRequest(serverId))
        }
    }
}
