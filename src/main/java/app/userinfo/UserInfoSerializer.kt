/*
 * Serializes UserInfo by taking its JSON tree as an object and converting that to a string.
 */
package app.userinfo

import org.json.JSONException
import persistence.Serializer
import usermodel.UserInfo

internal class UserInfoSerializer : Serializer<UserInfo> {
    @Throws(JSONException::class)
    override fun serialize(model: UserInfo): String = model.toJson().asJsonObject.toString()
}
