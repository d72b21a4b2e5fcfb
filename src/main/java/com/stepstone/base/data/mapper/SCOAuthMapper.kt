/*
 * Maps an API OAuth response into the token model, using -1 when expiry is missing and an empty
 * string when token type is missing.
 */
package com.stepstone.base.data.mapper

import model.TokenResponse as OAuthModel
import com.stepstone.base.api.OAuthApi
import javax.inject.Singleton

@Singleton
class SCOAuthMapper {

    fun transform(oAuthApi: OAuthApi) =
        OAuthModel(
            oAuthApi.accessToken,
            oAuthApi.refreshToken,
            oAuthApi.expiresIn?.toLong() ?: -1,
            oAuthApi.tokenType ?: "",
            oAuthApi.userId
        )
}
