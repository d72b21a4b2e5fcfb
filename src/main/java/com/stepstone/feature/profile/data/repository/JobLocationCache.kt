/*
 * The ObservableCache for JobDetailsModel lists; WorkPreferencesRepositoryImpl fills it with the
 * job locations from work preferences.
 */
package com.stepstone.feature.profile.data.repository

import com.stepstone.base.domain.model.JobDetailsModel
import com.stepstone.feature.profile.data.cache.ObservableCache
import toothpick.InjectConstructor

@InjectConstructor
class JobLocationCache : ObservableCache<JobDetailsModel>()
