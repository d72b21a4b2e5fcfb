package com.stepstone.profile.details.repository

/**
 * The profile details as the shared profile module keeps them.
 */
interface ProfileRepository
