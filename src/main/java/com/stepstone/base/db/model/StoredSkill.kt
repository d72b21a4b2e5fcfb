package com.stepstone.base.db.model

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import model.Skill

/**
 * One skill of the user's profile kept on the device: [localId] is the row's own key, [serverId] is set
 * once the server knows the skill; [deleted] marks a skill the user removed that the server still has to drop.
 */
@DatabaseTable(tableName = "skill")
class StoredSkill(
    @DatabaseField(generatedId = true, columnName = "local_id")
    var localId: Long? = null,
    @DatabaseField(columnName = SERVER_ID)
    var serverId: String? = null,
    @DatabaseField(columnName = NAME)
    var name: String = "",
    @DatabaseField(columnName = DELETED)
    var deleted: Boolean = false
) {
    constructor(skill: Skill) : this(skill.localId, skill.serverId, skill.name)

    fun toModel() = Skill(localId, serverId, name)

    companion object {
        const val SERVER_ID = "server_id"
        const val NAME = "name"
        const val DELETED = "deleted"
    }
}
