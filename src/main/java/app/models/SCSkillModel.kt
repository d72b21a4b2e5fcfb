/*
 * Serializable skill in which name is required and both ids default to null.
 */
package app.models

import java.io.Serializable

data class SkillModel(val localId: Long? = null, val serverId: String? = null, val name: String) : Serializable
