package com.stepstone.profile.details.legacy.repository

/**
 * The profile details as the app's own (legacy) user repository keeps them.
 */
interface LegacyProfileRepository
