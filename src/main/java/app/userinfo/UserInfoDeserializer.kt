/*
 * Turns a stored string back into UserInfo. On a JsonParseException it logs the error together
 * with the full input and returns null.
 */
package app.userinfo

import com.google.gson.JsonParseException
import logger.InternalLogger
import logutils.e
import persistence.Deserializer
import usermodel.UserInfo
import java.util.Locale

internal class UserInfoDeserializer(
    private val internalLogger: InternalLogger
) : Deserializer<UserInfo> {

    override fun deserialize(model: String): UserInfo? {
        return try {
            UserInfo.deserialize(model)
        } catch (e: JsonParseException) {
            internalLogger.e(
                String.format(
                    Locale.US,
                    "Error while trying to deserialize the serialized UserInfo: %s",
                    model
                ),
                e
            )
            // Only JsonParseException is caught; any other exception reaches the caller.
            null
        }
    }

    companion object
}
