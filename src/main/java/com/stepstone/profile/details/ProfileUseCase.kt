/*
 * Receives the harmonized and legacy profile repositories through injection but declares no
 * methods that use them.
 */
package com.stepstone.profile.details

import com.stepstone.profile.details.legacy.repository.LegacyProfileRepository
import com.stepstone.profile.details.repository.ProfileRepository
import javax.inject.Inject

class ProfileUseCase @Inject constructor (
	private val harmonizedRepository: ProfileRepository,
	private val legacyProfileRepository: LegacyProfileRepository,
) {

}
