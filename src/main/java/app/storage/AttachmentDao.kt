/*
 * Maps StoredAttachment rows to model Attachment and back, and exposes them as RxJava values. Each
 * Single or Completable wraps its ORMLite call, so the database work runs only when subscribed, on
 * the thread that subscribes. getAttachmentsNow is the one read that queries at once, on the
 * caller's thread; getAttachments defers it.
 */
package app.storage

import com.j256.ormlite.stmt.SelectArg
import com.j256.ormlite.table.TableUtils
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.db.model.StoredAttachment
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import model.Attachment

/** The user's attachments on the device, one row per attachment id. The table is made on first use. */
@Singleton
class AttachmentDao @Inject constructor(databaseHelper: SCDatabaseHelper) :
    BaseDao<StoredAttachment, String>(databaseHelper.connectionSource, StoredAttachment::class.java), AttachmentRepository {

    init {
        // Runs during construction, so the table exists before any method here queries it.
        TableUtils.createTableIfNotExists(connectionSource, StoredAttachment::class.java)
    }

    override fun getAttachments(): Single<List<Attachment>> = Single.fromCallable { getAttachmentsNow() }

    override fun getAttachmentCount(): Single<Int> = Single.fromCallable { countOf().toInt() }

    override fun getAttachmentsNow(): List<Attachment> = queryForAll().map { it.toModel() }

    /**
     * Returns ORMLite's count of rows changed, whether the id was new or already stored.
     */
    override fun insertAttachment(attachment: Attachment): Single<Int> =
        Single.fromCallable { createOrUpdate(StoredAttachment(attachment)).numLinesChanged }

    override fun getAttachmentsByType(attachmentType: Attachment.AttachmentType): Single<List<Attachment>> = Single.fromCallable {
        // SelectArg binds the enum's name as a query parameter.
        queryBuilder().where().eq("type", SelectArg(attachmentType.name)).query().map { it.toModel() }
    }

    override fun getPendingAttachments(): Single<List<Attachment>> = Single.fromCallable {
        queryForEq("selected", true).map { it.toModel() }
    }

    override fun deleteAttachment(attachment: Attachment): Completable = Completable.fromAction { deleteById(attachment.id) }

    override fun deleteAttachments(attachment: List<Attachment>): Completable =
        Completable.fromAction { deleteIds(attachment.map { it.id }) }
}
