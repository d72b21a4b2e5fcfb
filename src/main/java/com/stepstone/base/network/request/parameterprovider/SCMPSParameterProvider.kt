/*
 * Adds personalised-search parameters to a request URL, but only when the multidimensional
 * personalised search feature is on and the request is not a recommendation. Logged-in users with
 * a cached, non-empty id are sent by user id. Everyone else is sent by the stored uuid as a hash
 * id. Both branches also set the enabled flag to true.
 */
package com.stepstone.base.network.request.parameterprovider

import com.stepstone.base.util.SCSessionUtil
import com.stepstone.base.util.UriBuilder as UrlBuilder
import app.contracts.FeatureResolver
import app.features.FeatureFlag
import app.repository.PreferencesStore
import app.repository.UserRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SCMPSParameterProvider @Inject constructor(
        private val featureResolver: FeatureResolver,
        private val sessionUtil: SCSessionUtil,
        private val userRepository: UserRepository,
        private val preferencesRepository: PreferencesStore
) {
    fun addPersonalisedSearchParams(uriBuilder: UrlBuilder, isRecommendation: Boolean) {
        if (featureResolver.isEnabled(FeatureFlag.MULTIDIMENSIONAL_PERSONALISED_SEARCH)) {
            if (!isRecommendation) {
                // This needs both a session and a non-empty cached id. A logged-in user whose
                // cached user is null, or whose id is empty, falls back to the hashed parameters.
                if (sessionUtil.isLoggedIn() && userRepository.getCachedUser()?.id.isNullOrEmpty().not()) {
                    addUserIdParams(uriBuilder)
                } else {
                    addHashedUserParams(uriBuilder)
                }
            }
        }
    }

    private fun addHashedUserParams(uriBuilder: UrlBuilder) {
        uriBuilder.addParam(STRING_ADDITIVE_MPS_ENABLED, true.toString())
        uriBuilder.addParam(STRING_USER_HASH_ID, preferencesRepository.getUuid())
    }

    private fun addUserIdParams(uriBuilder: UrlBuilder) {
        uriBuilder.addParam(STRING_ADDITIVE_MPS_ENABLED, true.toString())
        uriBuilder.addParam(STRING_USER_ID, userRepository.getCachedUser()?.id)
    }
}

private const val STRING_ADDITIVE_MPS_ENABLED = "mpsEnabled"
private const val STRING_USER_HASH_ID = "userHashId"
private const val STRING_USER_ID = "userId"
