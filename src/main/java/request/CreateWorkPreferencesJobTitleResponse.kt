/*
 * Types the job-title mutation's answer by reusing the location result class.
 */
package request

import com.stepstone.base.network.generic.GraphQlMutation

class CreateWorkPreferencesJobTitleResponse : GraphQlMutation<CreateWorkPreferencesLocationResult>()
