package model

import java.io.Serializable

/** A skill of the user's profile as stored on the device: [localId] here, [serverId] once uploaded. */
data class Skill(
    val localId: Long? = null,
    val serverId: String? = null,
    val name: String
) : Serializable
